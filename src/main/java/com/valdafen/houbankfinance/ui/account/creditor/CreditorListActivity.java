/*
 * Shows a paged list of creditor records for one order, whose id arrives as an intent extra.
 * onCreate sets up a PullToRefreshListView with pull gestures turned off, a footer that shows
 * either a spinner or a retry button, and the adapter, then makes the first request.
 * requestCreditors builds the query parameters once, sets the loading flag and hands a
 * CreditorListQueryTask to executeRequest. Outcomes come back through dispatchQueryResult or
 * dispatchResult and are wrapped in runnables passed to ui(). The public static accessors let
 * those helper listeners, tasks and runnables read and change the private list, adapter,
 * parameters and the loading and hasMore flags.
 */
package com.valdafen.houbankfinance.ui.account.creditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.creditor.ICreditorParamSet$CreditorListParam;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.Creditor;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import java.util.ArrayList;
import java.util.List;

import unnamed.CreditorListAdapter;
import unnamed.CreditorItemClickListener;
import unnamed.CreditorListQueryTask;
import unnamed.CreditorListLoadRunnable;
import unnamed.CreditorListFailRunnable;
import unnamed.CreditorListRetryListener;
import unnamed.CreditorListLastItemListener;

/**
 * 债权人列表
 */
public class CreditorListActivity extends BaseDialogActivity implements OnClickListener {

    /**
     * Key under which the activity registers itself with WalletApplication in onCreate and is
     * removed again in onDestroy, so both calls depend on this one value.
     */
    public static final String TAG = "CreditorListActivity";

    /**
     * Intent extra key for the order id; onCreate reads it from getExtras(), so the starting
     * intent must carry extras or the lookup fails before any view is set up.
     */
    public static final String EXTRA_ORDER_ID =
            "com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity.EXTRA_ORDER_ID";

    // 正在获款
    public static final String GETTING_MONEY = "2";
    // 已获款
    public static final String ALREADY_GET_MONEY = "3";
    // 已转让
    public static final String ALREADY_ASSIGN = "6";

    /**
     * Inner list taken from pullToRefreshListView; it holds both the footer and the adapter.
     */
    private ListView listView;
    private QuickAdapter<Creditor> adapter;

    /**
     * Created on the first request and reused after that, so helpers reading it through
     * getListParam see the same instance across every load.
     */
    private ICreditorParamSet$CreditorListParam listParam;

    /**
     * Footer inflated in onCreate; showLoadingFootView and showClickableFootView keep exactly one
     * of its loading_layout and tv_retry children visible.
     */
    private View footView;

    private PullToRefreshListView pullToRefreshListView;

    /**
     * 加载锁
     */
    private boolean loading;
    /**
     * 是否有更多
     */
    private boolean hasMore = true;

    /**
     * 债权人列表数据集
     */
    private List<Creditor> creditors;

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * 底部View重试监听
     */
    private OnClickListener footClickListener = new CreditorListRetryListener(this);
    /**
     * ListView列表滚动监听监听
     */
    private OnLastItemVisibleListener lastItemListener =
            new CreditorListLastItemListener(this);

    /*
     * Static accessors for the listener, task and runnable classes in unnamed/.
     */
    public static void loadData(CreditorListActivity activity) {
        // Entry point the helper classes use to start another request with the current parameters.
        activity.requestCreditors();
    }

    public static void dispatchQueryResult(CreditorListActivity activity, QueryResult<Creditor> result) {
        activity.showQueryResult(result);
    }

    public static void dispatchResult(CreditorListActivity activity, Result result) {
        activity.showResult(result);
    }

    public static ICreditorParamSet$CreditorListParam getListParam(CreditorListActivity activity) {
        return activity.listParam;
    }

    public static List<Creditor> getCreditors(CreditorListActivity activity) {
        return activity.creditors;
    }

    public static QuickAdapter<Creditor> getAdapter(CreditorListActivity activity) {
        return activity.adapter;
    }

    public static boolean isLoading(CreditorListActivity activity) {
        return activity.loading;
    }

    /**
     * Returns the value it was given, so a caller can set and test the flag in one expression.
     */
    public static boolean setLoading(CreditorListActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static boolean getHasMore(CreditorListActivity activity) {
        return activity.hasMore;
    }

    /**
     * Like setLoading, echoes the new value back to the caller.
     */
    public static boolean setHasMore(CreditorListActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        return hasMore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(3);
        WalletApplication.getApplication(this).addActivity(TAG, this);
        // The list exists before the first request, so the runnables reaching it through
        // getCreditors never see null.
        creditors = new ArrayList<Creditor>();
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString(EXTRA_ORDER_ID);
        AQuery aq = new AQuery(this);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // Pull gestures are off; further requests come only from lastItemListener and the footer's
        // retry button.
        pullToRefreshListView.setMode(Mode.DISABLED);
        aq.id(R.id.header_title).text(R.string.LBL_AccountCreditQuery).id(R.id.iv_headpanel_back)
                .clicked(this);
        listView = pullToRefreshListView.getRefreshableView();
        footView = LayoutInflater.from(mContext).inflate(R.layout.view_footview, null);
        footView.findViewById(R.id.tv_retry).setOnClickListener(footClickListener);
        // The footer is added before setAdapter, since older Android versions accept footer views
        // only before an adapter is set.
        listView.addFooterView(footView);
        setLoadMoreListeners();
        adapter = new CreditorListAdapter(this, mContext, R.layout.list_item_credit_query);
        listView.setAdapter(adapter);
        pullToRefreshListView.setOnItemClickListener(new CreditorItemClickListener(this));
        // The first request is made only after the views, listeners and adapter are all in place.
        loadFirstPage();
    }

    @Override
    public void contentView() {
        setContentView(R.layout.creditor_query_activity);
    }

    private void loadFirstPage() {
        requestCreditors();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headpanel_back:
                // Only the header back icon is handled; it leaves through the standard back
                // behaviour.
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void registerDialogs() {
        registerDialog(new HBProgressDialog(this,
                1, R.string.LBL_LoadingMessage));
    }

    /**
     * 请求债权人列表
     */
    private void requestCreditors() {
        // Built from orderId on the first call only, with fixed strings "1" and "10"; later calls
        // reuse the same object unchanged by this class.
        if (null == listParam) {
            listParam = new ICreditorParamSet$CreditorListParam("1", "10", orderId);
        }
        // Set before the task is queued so listeners can see a request in flight; this class never
        // clears it itself, only setLoading does.
        loading = true;
        showLoadingFootView();
        executeRequest(new CreditorListQueryTask(this, "", 0, ""));
    }

    /**
     * 列表查询成功
     *
     * @param result
     */
    private void showQueryResult(QueryResult<Creditor> result) {
        // The success result is not applied here; it is wrapped in a CreditorListLoadRunnable and
        // given to the base class's ui().
        ui(new CreditorListLoadRunnable(this, result));
    }

    /**
     * 列表查询失败
     *
     * @param result
     */
    private void showResult(Result result) {
        // Failures take the same route, wrapped in a CreditorListFailRunnable.
        ui(new CreditorListFailRunnable(this, result));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the statistics event that onPause ends, so the two stay paired across each
        // visible period.
        StatisticalHelp.onEventStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticalHelp.onEventEnd(this);
    }

    /**
     * 显示加载View
     */
    public void showLoadingFootView() {
        footView.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_retry).setVisibility(View.GONE);
    }

    /**
     * 设置列表底部及重试监听
     */
    private void setLoadMoreListeners() {
        pullToRefreshListView.setOnLastItemVisibleListener(lastItemListener);
        footView.findViewById(R.id.tv_retry).setOnClickListener(footClickListener);
    }

    /**
     * 显示可点击View
     */
    public void showClickableFootView() {
        footView.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_retry).setVisibility(View.VISIBLE);
    }

    /**
     * 移除底部View
     */
    public void removeFootView() {
        // listView is assigned only in onCreate, so the check keeps a call made before that from
        // failing.
        if (null != listView) {
            listView.removeFooterView(footView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate, using the same TAG key.
        WalletApplication.getApplication(this).DeleteAcitivity(TAG);
    }
}
