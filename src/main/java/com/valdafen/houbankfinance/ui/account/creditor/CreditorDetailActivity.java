/*
 * Shows one creditor and loads its repayment periods page by page. onCreate reads the required
 * Creditor extra, fills the header with AQuery, and sets up the list with a footer and the adapter
 * before the first loadDetails. loadDetails is guarded by the loading flag and by whether the
 * footer is still present, and it hands the request to executeRequest. Outcomes return through the
 * static showDetails and showDetailsFailed, which clear loading and post a runnable through ui().
 * buildIndexValues recomputes the state-group labels that the adapter reads through getIndexValue.
 * The contract button shows the progress dialog and starts a separate request, whose outcomes have
 * showContract and showFailure.
 */
package com.valdafen.houbankfinance.ui.account.creditor;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.creditor.ICreditorParamSet$CreditorDetailParam;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.entity.Creditor;
import com.valdafen.houbankfinance.entity.CreditorDetail;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import java.util.ArrayList;
import java.util.List;

import unnamed.CreditorAgreementRunnable;
import unnamed.CreditorCheckContractTask;
import unnamed.CreditorDetailAdapter;
import unnamed.CreditorDetailFailRunnable;
import unnamed.CreditorDetailFetchTask;
import unnamed.CreditorDetailLoadRunnable;
import unnamed.CreditorLastItemListener;
import unnamed.CreditorShowFootRunnable;

/**
 * 债权详情: one creditor from CreditorListActivity with its repayment periods, loaded page by page
 * [wallet/getRepaymentDetailList], and its contract [wallet/checkTheContract].
 */
public class CreditorDetailActivity extends BaseDialogActivity implements OnClickListener {

    /**
     * The key under which onCreate registers the activity with WalletApplication and onDestroy
     * removes it.
     */
    public static final String TAG = "CreditorDetailActivity";

    /**
     * Required extra: the Creditor that CreditorItemClickListener puts for the tapped row.
     */
    public static final String SERIALIZABLE_CREDITOR =
            "com.valdafen.houbankfinance.ui.account.creditor.SERIALIZABLE_CREDITOR";

    private Creditor creditor;

    /**
     * Created in registerDialogs and shown before the contract request.
     */
    private HBProgressDialog progressDialog;

    private PullToRefreshListView pullToRefreshListView;

    private ListView listView;

    /**
     * Holds the loading spinner and the retry text. Once the list has no footer, loadDetails sends
     * nothing more.
     */
    private View footView;

    private QuickAdapter<CreditorDetail> adapter;

    /**
     * 还款明细数据集
     */
    private List<CreditorDetail> details = new ArrayList<CreditorDetail>();

    /**
     * The period state label by row: only the first row of each run of rows with the same state
     * has one, so the label heads its group.
     */
    private SparseArray<IndexValue> indexValues = new SparseArray<IndexValue>();

    /**
     * The first loadDetails builds it from the credit id, "1" and "10". The fetch task reads it
     * through getDetailParam.
     */
    private ICreditorParamSet$CreditorDetailParam detailParam;

    /**
     * 加载锁
     */
    private boolean loading;

    /**
     * State label of one row of the period list.
     */
    public static class IndexValue {
        /**
         * The row this label belongs to, the same as its key in indexValues.
         */
        private final int index;
        private final String stateName;

        public IndexValue(int index, String stateName) {
            this.index = index;
            this.stateName = stateName;
        }

        public int getIndex() {
            return index;
        }

        public String getStateName() {
            return stateName;
        }
    }

    /*
     * Static accessors for the adapter, listener, task and runnable classes in unnamed/.
     */
    public static Creditor getCreditor(CreditorDetailActivity activity) {
        return activity.creditor;
    }

    public static HBProgressDialog getProgressDialog(CreditorDetailActivity activity) {
        return activity.progressDialog;
    }

    public static void showContract(CreditorDetailActivity activity, ContractResult result) {
        // Results reach the views only through ui(), each wrapped in a runnable bound to this
        // activity.
        activity.ui(new CreditorAgreementRunnable(activity, result));
    }

    public static void showFailure(CreditorDetailActivity activity, Result result) {
        activity.ui(new CreditorDetailFailRunnable(activity, result));
    }

    public static void loadDetails(CreditorDetailActivity activity) {
        activity.loadDetails();
    }

    public static ICreditorParamSet$CreditorDetailParam getDetailParam(CreditorDetailActivity activity) {
        return activity.detailParam;
    }

    public static void showDetails(CreditorDetailActivity activity, QueryResult<CreditorDetail> result) {
        // Unlocks loadDetails for the next page, then hands the result to the load runnable.
        activity.loading = false;
        activity.ui(new CreditorDetailLoadRunnable(activity, result));
    }

    /**
     * A failed page leaves the footer as a retry button.
     */
    public static void showDetailsFailed(CreditorDetailActivity activity) {
        // loading is cleared here as well, or a retry tap would be ignored by the guard in
        // loadDetails.
        activity.loading = false;
        activity.ui(new CreditorShowFootRunnable(activity));
    }

    public static List<CreditorDetail> getDetails(CreditorDetailActivity activity) {
        return activity.details;
    }

    public static QuickAdapter<CreditorDetail> getAdapter(CreditorDetailActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(CreditorDetailActivity activity) {
        return activity.listView;
    }

    public static View getFootView(CreditorDetailActivity activity) {
        return activity.footView;
    }

    public static void buildIndexValues(CreditorDetailActivity activity) {
        activity.buildIndexValues();
    }

    public static IndexValue getIndexValue(CreditorDetailActivity activity, int index) {
        // Null for every row that does not start a new state group.
        return activity.indexValues.get(index);
    }

    @Override
    public void contentView() {
        setContentView(R.layout.creditor_detail_activity);
    }

    @Override
    protected void registerDialogs() {
        progressDialog = new HBProgressDialog(this, 1, R.string.LBL_LoadingMessage);
        registerDialog(progressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(3);
        WalletApplication.getApplication(this).addActivity(TAG, this);
        // The extra is required: the header lines below read creditor at once, so a missing one
        // fails here.
        creditor = (Creditor) getIntent().getSerializableExtra(SERIALIZABLE_CREDITOR);
        AQuery aq = new AQuery(this);
        aq.id(R.id.header_title).text(R.string.creditor_detail_title).id(R.id.iv_headpanel_back).clicked(this);
        aq.id(R.id.creditor_id).text(creditor.getCreditId());
        // The rate is shown with a percent sign appended, so 8.5 is shown as "8.5%".
        aq.id(R.id.creditor_rate).text(creditor.getRate() + "%");
        // getString formats the period count into the stage text.
        aq.id(R.id.creditor_periods).text(getString(R.string.stage, creditor.getLoanPeriods()));
        aq.id(R.id.amount_tv).text(FormatUtil.getFormateMoney(creditor.getCreditAmount()));
        aq.id(R.id.tv_look_contract).clicked(this);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // No pull gesture: further pages come from the last-item listener and the footer retry.
        pullToRefreshListView.setMode(Mode.DISABLED);
        pullToRefreshListView.setOnLastItemVisibleListener(new CreditorLastItemListener(this));
        // The inner ListView carries both the footer and the adapter.
        listView = pullToRefreshListView.getRefreshableView();
        footView = LayoutInflater.from(mContext).inflate(R.layout.view_footview, null);
        footView.findViewById(R.id.tv_retry).setOnClickListener(this);
        // The footer goes in before the adapter, as in CreditorListActivity.
        listView.addFooterView(footView);
        adapter = new CreditorDetailAdapter(this, mContext, R.layout.list_item_creditor_detail);
        listView.setAdapter(adapter);
        // The first page is requested with the footer already in place, so the guard in
        // loadDetails passes.
        loadDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headpanel_back:
                super.onBackPressed();
                break;
            case R.id.tv_look_contract:
                // Shows the progress dialog first, then hands the contract request to
                // executeRequest.
                progressDialog.show();
                executeRequest(new CreditorCheckContractTask(this, "", 0, ""));
                break;
            case R.id.tv_retry:
                // The retry reuses detailParam, and a failure does not advance its page, so the
                // same page is asked for again.
                loadDetails();
                break;
            default:
                break;
        }
    }

    /**
     * 请求还款明细. Nothing is sent while a page is loading, or once the footer is gone because
     * every period is loaded.
     */
    private void loadDetails() {
        // While a page is in flight, a last-item scroll and a retry tap both return here. After
        // the footer is removed, every call returns here.
        if (loading || listView.getFooterViewsCount() == 0) {
            return;
        }
        // Built on the first request; CreditorDetailLoadRunnable advances its page.
        if (null == detailParam) {
            detailParam = new ICreditorParamSet$CreditorDetailParam(creditor.getCreditId(), "1", "10");
        }
        // Set before the request. showDetails and showDetailsFailed clear it.
        loading = true;
        showLoadingFootView();
        executeRequest(new CreditorDetailFetchTask(this, "", 0, ""));
    }

    private void buildIndexValues() {
        // Labels are rebuilt from scratch over every loaded row, so this can run after each page.
        // States 1, 3, 0 and 7 give labels at rows 0 (received), 2 (being repaid) and 3 (overdue).
        // Row 1 has the same state name as row 0 and gets none.
        indexValues.clear();
        // null equals no state name, so in a non-empty list row 0 always gets a label.
        String last = null;
        for (int i = 0; i < details.size(); i++) {
            String name = stateName(details.get(i).getReceiptState());
            if (!TextUtils.equals(last, name)) {
                indexValues.put(i, new IndexValue(i, name));
            }
            last = name;
        }
    }

    /**
     * Receipt states as CreditorDetailAdapter groups them: 1, 3 and 5 received, 0, 2 and 4 being
     * repaid, anything else overdue.
     */
    private String stateName(String receiptState) {
        // A null or empty state matches none of the cases and counts as overdue.
        if (TextUtils.equals("1", receiptState) || TextUtils.equals("3", receiptState)
                || TextUtils.equals("5", receiptState)) {
            return getString(R.string.hb_pfp_repaid);
        } else if (TextUtils.equals("0", receiptState) || TextUtils.equals("2", receiptState)
                || TextUtils.equals("4", receiptState)) {
            return getString(R.string.hb_pfp_repayment);
        }
        return getString(R.string.hb_pfp_overdue);
    }

    /**
     * 显示加载View
     */
    public void showLoadingFootView() {
        // Loading and retry are exclusive: showing one hides the other.
        footView.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_retry).setVisibility(View.GONE);
    }

    /**
     * 显示可点击View
     */
    public void showClickableFootView() {
        footView.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The statistics event starts here and ends in onPause, so each visible period is counted
        // once.
        StatisticalHelp.onEventStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticalHelp.onEventEnd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration that onCreate made under TAG.
        WalletApplication.getApplication(this).DeleteAcitivity(TAG);
    }
}
