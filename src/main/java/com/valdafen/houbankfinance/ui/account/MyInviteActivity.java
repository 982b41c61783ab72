/*
 * Shows the friends the user has invited, in a list whose pull gesture is disabled. A footer view
 * switches between a loading indicator and a tap-to-retry view. fetchData builds the query
 * parameters once, marks the screen as loading, shows the loading footer and the data view, and
 * executes LoadInvitationsTask. A success result is passed to ui as InvitationsLoadedRunnable, and
 * a failure as InvitationsFailRunnable. Helper classes read and update the friend list, the
 * adapter, the query parameters and the isLoading and canLoadMore flags through static bridges.
 * showNullView and showDataView swap between the list and an empty-state view.
 */
package com.valdafen.houbankfinance.ui.account;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.benefits.BenefitsParamSet$MyInvitationListParam;
import com.valdafen.houbankfinance.api.benefits.QueryResultInvitedFriend;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.InvitedFriend;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import java.util.ArrayList;
import java.util.List;

import unnamed.InvitedFriendAdapter;
import unnamed.LoadInvitationsTask;
import unnamed.InvitationsLoadedRunnable;
import unnamed.InvitationsFailRunnable;
import unnamed.InvitationsLastItemListener;
import unnamed.InvitationsRetryListener;

/**
 * 我的邀请。<br>
 *
 */
public class MyInviteActivity extends BaseActivity {
    public static final String TAG = "MyInviteActivity";
    /** 我的邀请人列表 */
    private List<InvitedFriend> friends;
    /** 我的邀请人Adapter */
    private QuickAdapter<InvitedFriend> friendAdapter;
    /** 我的邀请人listview */
    private PullToRefreshListView refreshListView;
    /** 数据未加载空白界面 */
    private View emptyView;
    /**
     * The list inside refreshListView; the footer and the adapter are both attached to it.
     */
    private ListView listView;
    /**
     * Created on the first fetch and reused by later ones; helpers read it through
     * getQueryParam.
     */
    private BenefitsParamSet$MyInvitationListParam queryParam;
    /**
     * Inflated in initViews; it holds both loading_iv and retry_iv, which the foot-view methods
     * toggle.
     */
    private View footView;
    /**
     * Helpers read and change this through isLoading and setLoading.
     */
    private boolean isLoading;
    /**
     * Starts true so the first fetch is allowed; helpers update it through setCanLoadMore.
     */
    private boolean canLoadMore = true;

    /*
     * 供 unnamed 包中的辅助类访问的方法
     */
    public static BenefitsParamSet$MyInvitationListParam getQueryParam(MyInviteActivity activity) {
        return activity.queryParam;
    }

    public static void handleError(MyInviteActivity activity, Result result) {
        activity.onRequestError(result);
    }

    public static void handleFriendsResult(MyInviteActivity activity, QueryResultInvitedFriend result) {
        activity.onFriendsLoaded(result);
    }

    /**
     * Stores and returns the same value, so a helper can set the flag inside an expression;
     * setLoading below works the same way.
     */
    public static boolean setCanLoadMore(MyInviteActivity activity, boolean canLoadMore) {
        activity.canLoadMore = canLoadMore;
        return canLoadMore;
    }

    public static List<InvitedFriend> getFriends(MyInviteActivity activity) {
        return activity.friends;
    }

    public static boolean setLoading(MyInviteActivity activity, boolean loading) {
        activity.isLoading = loading;
        return loading;
    }

    public static QuickAdapter<InvitedFriend> getFriendAdapter(MyInviteActivity activity) {
        return activity.friendAdapter;
    }

    public static boolean canLoadMore(MyInviteActivity activity) {
        return activity.canLoadMore;
    }

    public static boolean isLoading(MyInviteActivity activity) {
        return activity.isLoading;
    }

    @Override
    public void contentView() {
        setContentView(R.layout.act_my_invite);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initViews creates the views that initEmptyView and
        // setListeners use, and fetchData comes last.
        setHeadIcon(3);
        setTitle(R.string.invite_now);
        initViews();
        initEmptyView();
        setListeners();
        fetchData();
        // Registered under "MyInviteActivity", the same literal that onDestroy removes.
        WalletApplication.getApplication(this).addActivity("MyInviteActivity", this);
    }

    private void initViews() {
        // Created empty here; helpers reach it through getFriends.
        friends = new ArrayList<InvitedFriend>();
        refreshListView = (PullToRefreshListView) getView(R.id.ptf_listview);
        // DISABLED turns off the pull gesture; later pages are requested through the last-item
        // listener set in setListeners.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = refreshListView.getRefreshableView();
        // Inflated with no parent; its retry view gets footClickListener so a tap can fetch again.
        footView = LayoutInflater.from(mContext).inflate(R.layout.item_load_more_foot, null);
        footView.findViewById(R.id.retry_iv).setOnClickListener(footClickListener);
        // The footer is added before setAdapter, an order that ListView requires on older platform
        // versions.
        listView.addFooterView(footView);
        friendAdapter = new InvitedFriendAdapter(this, mContext, R.layout.item_my_invite_friend);
        listView.setAdapter(friendAdapter);
        emptyView = getView(R.id.empty_iv);
        ((TextView) getView(R.id.tv_invite_num)).setText("0");
    }

    /**
     * Initialised at construction, before onCreate, so both listeners are set when initViews and
     * setListeners attach them.
     */
    private PullToRefreshBase.OnLastItemVisibleListener lastItemVisibleListener = new InvitationsLastItemListener(this);
    private View.OnClickListener footClickListener = new InvitationsRetryListener(this);

    public void fetchData() {
        // Built only on the first call with the stored user id and two fixed string arguments;
        // later calls reuse the same object.
        if (queryParam == null) {
            queryParam = new BenefitsParamSet$MyInvitationListParam(
                    SharedPreferencesUtil.getUserId(mContext),
                    "1",
                    "10");
        }
        // Marked busy before the request; helpers clear it through setLoading.
        isLoading = true;
        // The loading footer and the data view are shown before the request, replacing any empty
        // view from an earlier result.
        showLoadingFootView();
        showDataView();
        executeRequest(new LoadInvitationsTask(this, "", 0, ""));
    }

    /**
     * 请求成功，填充数据
     */
    private void onFriendsLoaded(QueryResultInvitedFriend result) {
        ui(new InvitationsLoadedRunnable(this, result));
    }


    /**
     * @param result 错误结果码
     */
    private void onRequestError(Result result) {
        ui(new InvitationsFailRunnable(this, result));
    }

    public void showNullView() {
        // Hides both the count and the list, leaving only the empty view.
        getView(R.id.tv_invite_num).setVisibility(View.GONE);
        refreshListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showDataView() {
        getView(R.id.tv_invite_num).setVisibility(View.VISIBLE);
        refreshListView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public void removeFootView() {
        // Guarded so it does nothing if called before initViews has set listView.
        if (listView != null) {
            // Takes the footer off the list; after that, the foot-view methods still change views
            // that are no longer shown.
            listView.removeFooterView(footView);
        }
    }

    public void showLoadingFootView() {
        // Loading state: the spinner is shown and the retry view hidden; showClickableFootView
        // below is the reverse.
        footView.findViewById(R.id.loading_iv).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.retry_iv).setVisibility(View.GONE);
    }

    public void showClickableFootView() {
        footView.findViewById(R.id.loading_iv).setVisibility(View.GONE);
        footView.findViewById(R.id.retry_iv).setVisibility(View.VISIBLE);
    }


    private void setListeners() {
        // The last-item listener is attached only here; footClickListener is set here again, as in
        // initViews.
        refreshListView.setOnLastItemVisibleListener(lastItemVisibleListener);
        footView.findViewById(R.id.retry_iv).setOnClickListener(footClickListener);
    }

    /**
     * 初始化无数据时的空白界面
     */
    private void initEmptyView() {
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_empty_pay_card);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(R.string.no_invite_friend);
        ((TextView) emptyView.findViewById(R.id.retry_des_tv)).setText(R.string.click_to_reload);

        ((TextView) emptyView.findViewById(R.id.tv_empty)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelSize(R.dimen.empty_message_font_size));
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setTextColor(getResources().getColor(R.color.gray_666d82));
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Must match the key used in onCreate for addActivity.
        WalletApplication.getApplication(this).DeleteAcitivity("MyInviteActivity");
    }

}
