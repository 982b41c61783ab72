/*
 * Shows the user's total assets as two pie charts, one for investment assets and one for the cash
 * reserve, each with a list underneath. A load area switches between a loading indicator, a retry
 * button and the assets content. loadAssets shows the loading state and executes LoadAssetsTask. A
 * success result is wrapped in UpdateAssetsRunnable and a failure in AssetsFailRunnable, each
 * handed to the base class's ui method. Public static bridges let helper classes reach the private
 * steps: chart setup, filling the investment and cash sections, switching states and reloading.
 * Chart slices are percentages of each section's total, computed by calculatePercent.
 */
package com.valdafen.houbankfinance.ui.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.MyAssetsResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.FinanceEntity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.HBPieChartView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.xclcharts.chart.PieData;
import org.xclcharts.renderer.XEnum;

import unnamed.MyAssetsAdapter;
import unnamed.FinanceAssetsAdapter;
import unnamed.LoadAssetsTask;
import unnamed.UpdateAssetsRunnable;
import unnamed.AssetsFailRunnable;
import unnamed.AssetsRetryListener;

/**
 * 我的资产，显示账户资产明细、投资资产、备用金等各分类的资产明细
 *
 */
public class MyAssetsActivity extends BaseDialogActivity {
    public static final String TAG = "MyAssetsActivity";
    private HBProgressDialog progressDialog;
    /**
     * Parent of the loading and retry indicators; showLoadingState and showRetryState make it
     * visible, and showContent hides it.
     */
    private View loadView;
    private View loadingView;
    private View retryView;
    private View assetsView;

    /** 投资资产报表 */
    private HBPieChartView investmentChartView;
    /** 备用金报表 */
    private HBPieChartView cashChartView;
    /**
     * Created in contentView for this activity, where it also sets the title; the populate methods
     * reuse it, and helpers reach it through getQuery.
     */
    private AQuery query;
    /**
     * Built at construction, so it is already set when initStateViews attaches it to retryView.
     */
    private View.OnClickListener retryClickListener = new AssetsRetryListener(this);
    /**
     * Null until populateInvestment replaces it with the result's data; that same list is given to
     * MyAssetsAdapter.
     */
    private List<FinanceEntity> investmentEntities;
    /**
     * Created empty in contentView and only appended to by populateCash, two rows per call, in the
     * same order as cashColors.
     */
    private List<FinanceEntity> cashEntities;
    /**
     * Fraction of the screen width used as the side of each square pie in initCharts.
     */
    public final static double SCALE = 0.4;
    /** 投资资产状态颜色  */
    private static final int[] investmentColors = {R.color.bg_finance_type_0, R.color.bg_finance_type_1,
            R.color.bg_finance_type_2, R.color.bg_finance_type_3, R.color.bg_finance_type_4,
            R.color.bg_finance_type_5, R.color.bg_finance_type_6, R.color.bg_finance_type_7,
            R.color.bg_finance_type_8, R.color.bg_finance_type_9};
    /** 备用金颜色 */
    private static final int[] cashColors = {R.color.my_asset_cash_in, R.color.my_asset_balance};

    /*
     * 供 unnamed 包中的辅助类访问的方法
     */
    public static List<FinanceEntity> getInvestmentEntities(MyAssetsActivity activity) {
        // Returns the field itself, so a helper sees null before populateInvestment has run and
        // the adapter's list afterwards.
        return activity.investmentEntities;
    }

    public static void postAssetsUpdate(MyAssetsActivity activity, MyAssetsResult result) {
        // Forwards to the private method, which wraps the result in UpdateAssetsRunnable and
        // passes it to ui.
        activity.postAssetsUpdate(result);
    }

    public static void handleError(MyAssetsActivity activity, Result result) {
        // Failures take the matching path through postError, which passes AssetsFailRunnable to
        // ui.
        activity.postError(result);
    }

    public static int[] getInvestmentColors() {
        // Returns the static array itself, the same one drawInvestmentChart indexes for slice
        // colours.
        return investmentColors;
    }

    public static List<FinanceEntity> getCashEntities(MyAssetsActivity activity) {
        return activity.cashEntities;
    }

    public static void handleInvestmentResult(MyAssetsActivity activity, MyAssetsResult result) {
        activity.populateInvestment(result);
    }

    public static int[] getCashColors() {
        return cashColors;
    }

    public static void triggerShowContent(MyAssetsActivity activity) {
        activity.showContent();
    }

    public static void updateCashAssets(MyAssetsActivity activity, MyAssetsResult result) {
        activity.populateCash(result);
    }

    public static void triggerInitCharts(MyAssetsActivity activity) {
        // This has to run before handleInvestmentResult or updateCashAssets, because their draw
        // methods use the chart views that initCharts creates.
        activity.initCharts();
    }

    public static AQuery getQuery(MyAssetsActivity activity) {
        return activity.query;
    }

    public static void triggerShowRetry(MyAssetsActivity activity) {
        activity.showRetryState();
    }

    public static void triggerLoadAssets(MyAssetsActivity activity) {
        activity.loadAssets();
    }

    @Override
    protected void registerDialogs() {
        progressDialog = new HBProgressDialog(this, 1,
                R.string.loading_user_info);
        registerDialog(progressDialog);
    }

    @Override
    public void contentView() {
        setContentView(R.layout.activity_my_assets);
        // Each query.id(...) call selects a view by id for the calls chained after it.
        query = new AQuery(this);
        query.id(R.id.mt_action_title).text(R.string.my_total_assets);
        cashEntities = new ArrayList<FinanceEntity>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initStateViews must run before loadAssets, because showLoadingState uses the views that
        // initStateViews looks up.
        super.onCreate(savedInstanceState);
        setHeadIcon(1);
        initStateViews();
        loadAssets();
        // Registered under TAG, and onDestroy removes the same literal string, so the two keys
        // must stay equal.
        WalletApplication.getApplication(this).addActivity(TAG, this);
    }

    /**
     * 初始化报表
     */
    private void initCharts(){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives 1080 * 0.4 = 432, so each chart is 432 by
        // 432 pixels after the int cast.
        double pieWidth = metrics.widthPixels * SCALE;
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.rl_touzi);
        RelativeLayout cashLayout = (RelativeLayout) findViewById(R.id.rl_beiyong);
        // One square LayoutParams object is used for both chart views.
        RelativeLayout.LayoutParams linParams2=new RelativeLayout.LayoutParams((int) pieWidth, (int) pieWidth);
        investmentChartView = new HBPieChartView(this);
        cashChartView = new HBPieChartView(this);
        // Each chart is wrapped in its own new RelativeLayout, which then goes into its container:
        // rl_touzi for investment and rl_beiyong for cash.
        RelativeLayout foreground = new RelativeLayout(this);

        RelativeLayout cashForeground = new RelativeLayout(this);
        foreground.addView(investmentChartView, linParams2);
        contentLayout.addView(foreground);

        cashForeground.addView(cashChartView, linParams2);
        cashLayout.addView(cashForeground);
    }

    /**
     * 填充投资资产列表数据
     * @param result 我的资产信息
     */
    private void populateInvestment(MyAssetsResult<FinanceEntity> result) {
        investmentEntities = result.getData();
        // The chart is drawn from the full result, which also supplies the investment total used
        // as the percentage base.
        drawInvestmentChart(result);
        MyAssetsAdapter financeAdapter = new MyAssetsAdapter(this, this,
                R.layout.my_assets_line, investmentEntities);
        // The chain sets the list adapter, then switches to the total text view and shows the
        // formatted investment total followed by the currency unit string.
        query.id(R.id.my_assets_finance_list).adapter(financeAdapter).id(R.id.tv_investment_assets).
                text(FormatUtil.getFormateMoney(result.getInvestmentAssets())+getString(R.string.yuan));
    }

    /**
     * 填充备用金列表数据
     * @param result 我的资产信息
     */
    private void populateCash(MyAssetsResult<FinanceEntity> result) {
        // The chart reads only the result, so drawing it before the rows are added does not depend
        // on cashEntities.
        drawCashChart(result);
        // The transferred-in row comes first and the balance row second, the same order as the
        // cash chart's slices and colours.
        cashEntities.add(new FinanceEntity(getString(R.string.money_transferred),
                result.getCashInMoney()));
        cashEntities.add(new FinanceEntity(getString(R.string.balance_assets),
                result.getBalanceMoney()));
        FinanceAssetsAdapter financeAdapter = new FinanceAssetsAdapter(this,
                this, R.layout.my_assets_line,
                cashEntities);
        // As in populateInvestment: set the adapter, then show the formatted cash total with the
        // unit string.
        query.id(R.id.my_assets_cash_list).adapter(financeAdapter).id(R.id.tv_cash_assets).text(FormatUtil.getFormateMoney(result.getCashAssets())+getString(R.string.yuan));;
    }

    /**
     * 请求用户资产信息
     */
    private void loadAssets() {
        // Also the retry path: helpers reach it through triggerLoadAssets, so the loading
        // state is shown again before each request.
        showLoadingState();
        executeRequest(new LoadAssetsTask(this, "", 0, ""));
    }


    /**
     * 计算占比
     *
     * @param data 数据
     * @param totalData 总数据
     * @return 占比
     */
    private String calculatePercent(String data, String totalData) {
        // Returned unchanged when either string fails to parse.
        String result = "0.00";
        try {
            double amount1 = Double.parseDouble(data);
            double amount2 = Double.parseDouble(totalData);
            // Locale.US symbols keep a dot as the decimal separator, so Double.parseDouble in the
            // draw methods can read the text back. For example, data "250" and total "1000" give
            // 250 / 1000 * 100 = 25.0, formatted as "25.00".
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            result = df.format(( amount1 / amount2 ) * 100);
        } catch (Exception e) {
        }
        return result;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onEventEnd in onPause, so each visible period is reported as a start and an
        // end.
        StatisticalHelp.onEventStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticalHelp.onEventEnd(this);
    }

    /**
     * 成功后更新UI
     * @param result 结果
     */
    private void postAssetsUpdate(MyAssetsResult<FinanceEntity> result) {
        ui(new UpdateAssetsRunnable(this, result));
    }

    /**
     * 失败时更新
     * @param result 结果
     */
    private void postError(Result result) {
        ui(new AssetsFailRunnable(this, result));
    }


    /**
     * 画备用金
     * @param result 结果
     */
    private void drawCashChart(MyAssetsResult<FinanceEntity> result) {
        // Only a total that is exactly the string "0.00" takes this branch. It draws one full
        // slice of 100 in the neutral colour instead of dividing by a zero total.
        if (TextUtils.equals(result.getCashAssets(), "0.00")) {
            LinkedList<PieData> mPieDataList = new LinkedList<PieData>();
            PieData pieData = new PieData(null, "",
                    100, getResources().getColor(R.color.bg_my_asset_black));
            pieData.setCustLabelStyle(XEnum.SliceLabelStyle.INSIDE, Color.BLACK);
            mPieDataList.add(pieData);
            cashChartView.chartDataSet(mPieDataList);
        }else{
            LinkedList<PieData> mPieDataList = new LinkedList<PieData>();
            // Two slices, each a percentage of the cash total. For example, 300 transferred in and
            // 700 balance out of 1000 give 30.00 and 70.00.
            PieData pieData = new PieData(null, "",
                    Double.parseDouble(calculatePercent(result.getCashInMoney(),result.getCashAssets())), 
                    getResources().getColor(cashColors[0]));
            pieData.setCustLabelStyle(XEnum.SliceLabelStyle.INSIDE, Color.BLACK);
            mPieDataList.add(pieData);
            PieData pieData1 = new PieData(null, "",
                    Double.parseDouble(calculatePercent(result.getBalanceMoney(), result.getCashAssets())),
                    getResources().getColor(cashColors[1]));
            pieData1.setCustLabelStyle(XEnum.SliceLabelStyle.INSIDE, Color.BLACK);
            mPieDataList.add(pieData1);
            cashChartView.chartDataSet(mPieDataList);
        }
    }

    /**
     * 画投资资产图表（每种理财方式投入的资产与总投资资产占比信息）
     * @param result 我的资产信息
     */
    private void drawInvestmentChart(MyAssetsResult<FinanceEntity> result) {
        String investmentAssets = result.getInvestmentAssets();
        List<FinanceEntity> data = result.getData();
        LinkedList<PieData> mPieDataList = new LinkedList<PieData>();
        // Same zero check as the cash chart: a total of "0.00" gives a single neutral slice of
        // 100.
        if (TextUtils.equals(investmentAssets, "0.00")) {
            PieData pieData = new PieData(null, "",
                    100, getResources().getColor(R.color.bg_my_asset_black));
            pieData.setCustLabelStyle(XEnum.SliceLabelStyle.INSIDE, Color.BLACK);
            mPieDataList.add(pieData);
        } else if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Colours cycle through the ten entries. For example, the eleventh item (i = 10)
                // gets 10 % 10 = 0, the first colour again.
                int mColor = getResources().getColor(investmentColors[i % investmentColors.length]);
                PieData pieData = new PieData(null, "",
                        Double.parseDouble(calculatePercent(
                                data.get(i).getFinanceUsedMoney(),
                                result.getInvestmentAssets())),
                        getResources().getColor(investmentColors[i % investmentColors.length]));
                pieData.setCustLabelStyle(XEnum.SliceLabelStyle.INSIDE, Color.BLACK);
                mPieDataList.add(pieData);
            }
        }
        // Runs on every branch, so the chart always receives the list built above.
        investmentChartView.chartDataSet(mPieDataList);
    }
    /**
     * 初始化加载状态视图
     */
    private void initStateViews() {
        // assetsView sits outside loadView, while the loading and retry views are looked up
        // inside it, so they depend on loadView being found first.
        assetsView = getView(R.id.net_error_abnormal_iv);
        loadView = getView(R.id.layout_load_view);
        loadingView = loadView.findViewById(R.id.loading_iv);
        retryView = loadView.findViewById(R.id.retry_iv);
        retryView.setOnClickListener(retryClickListener);
    }

    /**
     * 显示加载中状态
     */
    private void showLoadingState() {
        loadView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
    }

    private void showRetryState() {
        // loadView stays visible; only the spinner is swapped for the retry view, which is wired
        // to retryClickListener.
        loadView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        // Replaces the whole load area with the assets view; the other two state methods do not
        // touch assetsView.
        loadView.setVisibility(View.GONE);
        assetsView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The literal must match TAG, the key used in onCreate.
        WalletApplication.getApplication(this).DeleteAcitivity("MyAssetsActivity");
    }


}
