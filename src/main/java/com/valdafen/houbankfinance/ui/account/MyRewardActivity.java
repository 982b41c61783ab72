/*
 * Shows the signed-in user's reward list in a list view with pull gestures turned off, plus a
 * footer that switches between a loading spinner and a tap-to-load control. onCreate builds the
 * views, fills the empty-state page, attaches the load-more listeners and starts the first request
 * through fetchData. Requests and result handling live in helper objects built with this activity.
 * Those helpers reach its private fields through the static accessors at the end and return
 * results through handleReward and handleResult, which wrap them in runnables passed to ui.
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
import com.valdafen.houbankfinance.api.benefits.BenefitsParamSet$MyWinListParam;
import com.valdafen.houbankfinance.api.benefits.QueryResultReward;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.Reward;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import java.util.ArrayList;
import java.util.List;

import unnamed.RewardAdapter;
import unnamed.LoadRewardsTask;
import unnamed.RewardsLoadedRunnable;
import unnamed.RewardsFailRunnable;
import unnamed.RewardsLastItemListener;
import unnamed.RewardsRetryListener;

public class MyRewardActivity extends BaseActivity {

	public static final String TAG = "MyRewardActivity";

	/**
	 * Built on the first fetchData call from the stored user id and the strings "1" and "10".
	 * Later calls reuse the same object, so helpers reading it through getParam always see one
	 * shared instance.
	 */
	private BenefitsParamSet$MyWinListParam param;
	/**
	 * Created empty in initViews and shared with helpers through getRewards.
	 */
	private List<Reward> rewards;
	private boolean hasMore = true;// 是否有更多
	/**
	 * fetchData sets this to true, and only setLoading sets it back, so helpers read the in-flight
	 * state through isLoading.
	 */
	private boolean loading;
	private PullToRefreshListView refreshListView;
	private ListView listView;
	private View nullView;
	private View footView;
	private QuickAdapter<Reward> adapter;
	/**
	 * Created during field initialisation, before onCreate runs, and bound to this activity
	 * instance. It is attached in setLoadMoreListeners.
	 */
	private PullToRefreshBase.OnLastItemVisibleListener lastItemListener = new RewardsLastItemListener(this);
	/**
	 * Attached to the footer's tap target in initViews and again in setLoadMoreListeners; the
	 * second call just sets the same listener again.
	 */
	private View.OnClickListener loadMoreClickListener = new RewardsRetryListener(this);

	@Override
	public void contentView() {
		setContentView(R.layout.activity_account_reward);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHeadIcon(3);
		setTitle(R.string.reward);

		// Must run first, because initDataNullView, setLoadMoreListeners and fetchData all
		// dereference nullView, footView or refreshListView, which are only assigned here.
		// initDataNullView sets the top hint size in pixels because getDimensionPixelSize already
		// returns pixels, and a scaled unit would convert twice.
		initViews();

		initDataNullView();

		setLoadMoreListeners();

		fetchData();

		WalletApplication.getApplication(MyRewardActivity.this).addActivity("MyRewardActivity", this);
	}

	private void initViews() {
		rewards = new ArrayList<Reward>();

		refreshListView = (PullToRefreshListView) getView(R.id.reward);
		// With pull modes disabled, more rows can only be requested through the last-item listener
		// or the footer tap.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		listView = refreshListView.getRefreshableView();

		// Inflated without a parent so it can become a list footer. It is added before setAdapter,
		// which older Android list views require.
		footView = LayoutInflater.from(mContext).inflate(R.layout.listview_loading_more, null);
		footView.findViewById(R.id.clickLoadMore).setOnClickListener(loadMoreClickListener);
		listView.addFooterView(footView);

		// Kept in a field so helpers can reach it through getAdapter.
		adapter = new RewardAdapter(MyRewardActivity.this, mContext, R.layout.item_reward);

		listView.setAdapter(adapter);

		nullView = getView(R.id.nullView);

		TextView textView = (TextView) getView(R.id.tv_reward_total);
		// The total shows 0.00 until a result replaces it.
		textView.setText("0.00");
	}

	/**
	 * Marks a load as running, shows the loading footer and the list, then queues LoadRewardsTask
	 * with executeRequest. It never tests loading itself, so a second call while a request is
	 * running queues another one.
	 */
	public void fetchData() {

		if (null == param) {
			param = new BenefitsParamSet$MyWinListParam(SharedPreferencesUtil.getUserId(mContext), "1", "10");
		}

		loading = true;

		showLoadingFootView();
		// Hides the empty page, so a retry started from the empty state shows the list again
		// before any result arrives.
		showDataView();

		executeRequest(new LoadRewardsTask(this, "", 0, ""));
	}

	private void showReward(QueryResultReward result) {
		ui(new RewardsLoadedRunnable(this , result));
	}

	private void showResult(Result result) {
		ui(new RewardsFailRunnable(this, result));
	}

	/**
	 * The reverse of showDataView. It hides the total and the list and shows the page prepared by
	 * initDataNullView.
	 */
	public void showNullView() {
		getView(R.id.tv_reward_total).setVisibility(View.GONE);
		refreshListView.setVisibility(View.GONE);
		nullView.setVisibility(View.VISIBLE);
	}

	public void showDataView() {
		getView(R.id.tv_reward_total).setVisibility(View.VISIBLE);
		refreshListView.setVisibility(View.VISIBLE);
		nullView.setVisibility(View.GONE);
	}

	/**
	 * Tolerates being called before initViews has set listView.
	 */
	public void removeFootView() {
		if (listView != null) {
			listView.removeFooterView(footView);
		}
	}

	/**
	 * In the loading state only the spinner is visible; showClickableFootView switches to the
	 * state where only the tap control is visible.
	 */
	public void showLoadingFootView() {
		footView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		footView.findViewById(R.id.clickLoadMore).setVisibility(View.GONE);
	}

	public void showClickableFootView() {
		footView.findViewById(R.id.loading).setVisibility(View.GONE);
		footView.findViewById(R.id.clickLoadMore).setVisibility(View.VISIBLE);
	}

	/**
	 * 设置加载更多监听
	 */
	private void setLoadMoreListeners() {
		refreshListView.setOnLastItemVisibleListener(lastItemListener);
		footView.findViewById(R.id.clickLoadMore).setOnClickListener(loadMoreClickListener);
	}

	/**
	 * 请求结果空页
	 */
	public void initDataNullView() {
		//无数据的图片，文字提示
		((ImageView) nullView.findViewById(R.id.failureIcon)).setImageResource(R.drawable.failure_reward);
		((TextView) nullView.findViewById(R.id.noNetTxtTop)).setText((R.string.reward_failed));

		((TextView) nullView.findViewById(R.id.noNetTxtBottom)).setText(R.string.repeat_reward);
		((TextView) nullView.findViewById(R.id.noNetTxtTop)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size32));
		((TextView) nullView.findViewById(R.id.noNetTxtTop)).setTextColor(getResources().getColor(R.color.text_gray3));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onEventEnd in onPause, so each visible period is reported once as a start and
		// an end.
		StatisticalHelp.onEventStart(MyRewardActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(MyRewardActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry that onCreate added under the same "MyRewardActivity" key.
		WalletApplication.getApplication(MyRewardActivity.this).DeleteAcitivity("MyRewardActivity");
	}

	/**
	 * Static accessors give the helper classes access to private state. Each setter returns the
	 * value it stored, just like an assignment expression.
	 */
	public static BenefitsParamSet$MyWinListParam getParam(MyRewardActivity activity) {
		return activity.param;
	}

	public static void handleResult(MyRewardActivity activity, Result result) {
		activity.showResult(result);
	}

	public static void handleReward(MyRewardActivity activity, QueryResultReward result) {
		activity.showReward(result);
	}

	public static boolean setHasMore(MyRewardActivity activity, boolean hasMore) {
		return activity.hasMore = hasMore;
	}

	public static List getRewards(MyRewardActivity activity) {
		return activity.rewards;
	}

	public static boolean setLoading(MyRewardActivity activity, boolean loading) {
		return activity.loading = loading;
	}

	public static QuickAdapter getAdapter(MyRewardActivity activity) {
		return activity.adapter;
	}

	public static boolean isHasMore(MyRewardActivity activity) {
		return activity.hasMore;
	}

	public static boolean isLoading(MyRewardActivity activity) {
		return activity.loading;
	}
}
