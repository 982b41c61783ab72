/*
 * Shows an immediate-access plan's daily earnings history in a list. onCreate reads categoryId
 * from the Intent extras, builds the list with a footer that switches between a loading state and
 * a retry state, prepares an empty-state view and sends the first request. Paging, result
 * handling, failure handling, retry and item clicks are done by separate listener and handler
 * classes built with this activity. Those classes share its isLoading and hasMore flags and reach
 * its private methods through the public static accessors. loadHistory raises isLoading, and the
 * setters let the callbacks clear it and record whether more pages exist.
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.deposit.DepositSet;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.HistoryProfit;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

import unnamed.IncomeListAdapter;
import unnamed.IncomeHistoryLoadTask;
import unnamed.IncomeListResultHandler;
import unnamed.IncomeLoadFailHandler;
import unnamed.IncomeLastItemListener;
import unnamed.IncomeClickListener;
import unnamed.IncomeItemClickListener;

/**
 * 加入加入详情界面 显示即时存取每天的收益明细
 * 
 */
public class HBIncomeActivity extends BaseActivity {
	public static final String TAG = HBIncomeActivity.class.getSimpleName();

	public static final String EXTRA_REFRESH = "EXTRA_REFRESH";

	public static final String TARGET_FORMAT_TWO = "yyyy-MM";
	public static final String TARGET_FORMAT_THREE = "MM-dd";
	public static final String SOURCE_FORMAT = "yyyy-MM-dd";

	private QuickAdapter<HistoryProfit> adapter;
	private View emptyView;
	private View footerView;
	private PullToRefreshListView pullToRefreshList;
	private ListView listView;

	/**
	 * Created on the first loadHistory call with categoryId and fixed string arguments, then
	 * reused by every later load. Callback classes fetch it through getProfitParam.
	 */
	private DepositSet.DepositHistoryProfitParam profitParam;
	private String categoryId;

	/**
	 * Read and written by callback classes through isLoading(), setLoading, getHasMore and
	 * setHasMore.
	 */
	private boolean isLoading = false;
	private boolean hasMore = true;

	// 供回调类访问的方法
	public static DepositSet.DepositHistoryProfitParam getProfitParam(HBIncomeActivity activity) {
		return activity.profitParam;
	}

	public static void invokeSetStyledText(HBIncomeActivity activity, TextView textView, String text) {
		activity.setStyledText(textView, text);
	}

	public static void invokeOnHistoryResult(HBIncomeActivity activity, QueryResult result) {
		activity.onHistoryResult(result);
	}

	public static void invokeOnRequestError(HBIncomeActivity activity, Result result) {
		activity.onRequestError(result);
	}

	public static boolean setHasMore(HBIncomeActivity activity, boolean hasMore) {
		activity.hasMore = hasMore;
		return hasMore;
	}

	public static QuickAdapter getAdapter(HBIncomeActivity activity) {
		return activity.adapter;
	}

	public static boolean setLoading(HBIncomeActivity activity, boolean isLoading) {
		activity.isLoading = isLoading;
		return isLoading;
	}

	public static void invokeRemoveFooter(HBIncomeActivity activity) {
		activity.removeFooter();
	}

	public static void invokeShowEmptyView(HBIncomeActivity activity) {
		activity.showEmptyView();
	}

	public static void invokeShowFooterRetry(HBIncomeActivity activity) {
		activity.showFooterRetry();
	}

	public static boolean getHasMore(HBIncomeActivity activity) {
		return activity.hasMore;
	}

	public static boolean isLoading(HBIncomeActivity activity) {
		return activity.isLoading;
	}

	public static void invokeLoadHistory(HBIncomeActivity activity) {
		activity.loadHistory();
	}

	@Override
	public void contentView() {
		setContentView(R.layout.hb_activity_title_five);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		setTitle(R.string.income_details_title);
		WalletApplication.getApplication(HBIncomeActivity.this).addActivity(
				TAG, HBIncomeActivity.this);

		// Order matters. readCategoryId sets categoryId before loadHistory puts it in the request.
		// initListView creates footerView, which bindListeners uses. initEmptyView must run before
		// loadHistory calls showListView.
		readCategoryId();
		initListView();
		initEmptyView();
		bindListeners();
		loadHistory();
	}

	private void readCategoryId() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras() is null when the Intent has no extras, so the launch must carry a Bundle. A
		// missing "categoryId" key leaves categoryId null, and that null then goes into the
		// request.
		categoryId = bundle.getString("categoryId");
	}

	private void initListView() {
		pullToRefreshList = (PullToRefreshListView) getView(R.id.listview);
		// 不支持上拉下拉刷新
		pullToRefreshList.setMode(Mode.DISABLED);

		listView = pullToRefreshList.getRefreshableView();
		footerView = LayoutInflater.from(mContext).inflate(
				R.layout.hb_item_footer, null);
		// The footer is added before setAdapter, which ListView required on older platform
		// versions.
		listView.addFooterView(footerView);
		listView.setBackgroundColor(getResources().getColor(R.color.line_bg));

		adapter = new IncomeListAdapter(HBIncomeActivity.this, mContext,
				R.layout.hb_item_details);
		listView.setAdapter(adapter);

		// itemClickListener is a field initialiser, so it is already set when onCreate runs, even
		// though it is declared at the end of the class.
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 设置"-"之后部分的字号和颜色
	 */
	private void setStyledText(TextView textView, String text) {
		// Text with no "-", or empty text, leaves the TextView unchanged. For "abc-12" the view
		// shows "abc-" and then "12" in money_orange at text_size_normal. Only the first two split
		// parts are used, so "a-b-c" shows "a-b".
		if (!TextUtils.isEmpty(text) && text.contains("-")) {
			String[] strs = text.split("-");
			textView.setText(strs[0] + "-");
			textView.append(TextStyleUtil.getSizeAndColorSpan(strs[1],
					R.color.money_orange, (int) getResources().getDimension(
							R.dimen.text_size_normal), getApplicationContext()));
		}
	}

	/**
	 * 移除列表底部的加载视图
	 */
	private void removeFooter() {
		// Guards against a call that arrives before initListView has set listView.
		if (listView != null)
			listView.removeFooterView(footerView);
	}

	/**
	 * 显示加载提示
	 */
	private void showFooterLoading() {
		// Loading indicator and reload button are shown in turn. showFooterRetry flips the pair back on
		// failure.
		footerView.findViewById(R.id.item_loading).setVisibility(View.VISIBLE);
		footerView.findViewById(R.id.item_reload).setVisibility(View.GONE);
	}

	/**
	 * 当获取数据失败时
	 */
	private void showFooterRetry() {
		footerView.findViewById(R.id.item_loading).setVisibility(View.GONE);
		footerView.findViewById(R.id.item_reload).setVisibility(View.VISIBLE);
	}

	private void bindListeners() {
		pullToRefreshList.setOnLastItemVisibleListener(lastItemListener);
		// Tapping reload in the footer goes to retryClickListener, whose class is expected to call
		// loadHistory again.
		footerView.findViewById(R.id.item_reload)
				.setOnClickListener(retryClickListener);
	}

	private void showEmptyView() {
		// The list and the empty view are shown one at a time; showListView switches them back.
		pullToRefreshList.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	private void showListView() {
		pullToRefreshList.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * 初始化无数据提示界面
	 */
	private void initEmptyView() {
		emptyView = getView(R.id.ll_layout_empty);
		ImageView mImageView = (ImageView) emptyView
				.findViewById(R.id.iv_empty);
		mImageView.setImageResource(R.drawable.profile_no_account);
		TextView mTextView = (TextView) emptyView
				.findViewById(R.id.iv_empty_text);
		mTextView.setText(R.string.toast_message_nohistory);
		TextView mButton = (TextView) emptyView.findViewById(R.id.btn_empty);
		mButton.setVisibility(View.GONE);
	}

	/**
	 * 请求加载数据
	 */
	private void loadHistory() {
		// Raised before the request goes out, so callback classes reading isLoading() see a load
		// in progress.
		isLoading = true;
		// Only the first load creates the parameter object; later loads reuse the same instance.
		if (profitParam == null)
			profitParam = new DepositSet.DepositHistoryProfitParam(
					SharedPreferencesUtil.getUserId(mContext), categoryId, "1",
					"10");

		showFooterLoading();
		// Switches back from the empty view in case an earlier load showed it.
		showListView();
		executeRequest(new IncomeHistoryLoadTask(HBIncomeActivity.this, "", 0,
				""));
	}

	private void onHistoryResult(QueryResult<HistoryProfit> result) {
		// The result is handed to IncomeListResultHandler, which ui() runs on the UI thread.
		ui(new IncomeListResultHandler(this, result));
	}

	private void onRequestError(Result result) {
		ui(new IncomeLoadFailHandler(this, result));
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
		WalletApplication.getApplication(HBIncomeActivity.this).DeleteAcitivity(
				TAG);
	}

	/**
	 * 列表增加一个footer
	 * 
	 */
	public void addFootView() {
		if (listView != null && footerView != null
				&& listView.getFooterViewsCount() == 1) {
			listView.addFooterView(footerView);
		}
	}

	/**
	 * These field initialisers run at construction, before onCreate, so initListView and
	 * bindListeners see non-null listeners.
	 */
	private PullToRefreshBase.OnLastItemVisibleListener lastItemListener = new IncomeLastItemListener(
			this);

	private AdapterView.OnItemClickListener itemClickListener = new IncomeItemClickListener(
			this);

	private View.OnClickListener retryClickListener = new IncomeClickListener(this);
}
