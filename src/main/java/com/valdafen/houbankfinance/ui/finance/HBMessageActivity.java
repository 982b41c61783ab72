/*
 * Shows the message center as a paged list in a PullToRefreshListView. Pulling starts out
 * disabled; the first onResume calls loadMessages in paging mode, which creates listParam, sets
 * loadingMore, shows the loading footer, hides the empty view and executes MessageListTask.
 * Results come back through dispatchQueryResult or dispatchResult and are posted as
 * MessageLoadSuccessTask or MessageLoadFailTask through ui, with the same loadType. The static
 * accessors expose hasMore, loadingMore, listParam, the views and the footer and empty-state
 * helpers to those tasks and to the listener classes. A started screen that returns result code 2
 * closes this one with the same code.
 */
package com.valdafen.houbankfinance.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.push.MessageSet.MessageListParam;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.Message;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.ConfigUntil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import unnamed.MessageAdapter;
import unnamed.MessageListTask;
import unnamed.MessageLoadSuccessTask;
import unnamed.MessageLoadFailTask;
import unnamed.MessageLoadMoreListener;
import unnamed.MessageRefreshListener;
import unnamed.MessageActivityClickListener;
import unnamed.MessageItemClickListener;

/**
 * 消息中心Activity
 * 
 */
public class HBMessageActivity extends BaseActivity {

	public static final String TAG = "HBMessageActivity";

	private PullToRefreshListView messageListView;

	private ListView listView;

	/**
	 * Holds MessageAdapter, built in initListView with this activity and the message item layout.
	 */
	private QuickAdapter<Message> messageAdapter;

	/**
	 * Inflated once and shared by both footer states; showLoadingFooter and showLoadFailedFooter
	 * swap which of its two frames is visible.
	 */
	private View loadMoreFooter;
	/**
	 * 屏幕宽度
	 */
	private int screenWidth;

	/**
	 * Set to true only by loadMessages; it is cleared only through setLoadingMore.
	 */
	private boolean loadingMore;
	/**
	 * Starts true and changes only through setHasMore.
	 */
	private boolean hasMore = true;

	/** View-自定义empty view */
	private View emptyView;

	public static int getScreenWidth(HBMessageActivity activity) {
		return activity.screenWidth;
	}

	public static void invokeLoadMessages(HBMessageActivity activity, int loadType) {
		activity.loadMessages(loadType);
	}

	public static void dispatchQueryResult(HBMessageActivity activity, QueryResult result, int loadType) {
		activity.onQueryResult(result, loadType);
	}

	public static void dispatchResult(HBMessageActivity activity, Result result, int loadType) {
		activity.onResult(result, loadType);
	}

	/**
	 * Returns the value it stored, so a caller can assign and test it in one expression;
	 * setLoadingMore works the same way.
	 */
	public static boolean setHasMore(HBMessageActivity activity, boolean hasMore) {
		activity.hasMore = hasMore;
		return hasMore;
	}

	public static MessageListParam getListParam(HBMessageActivity activity) {
		return activity.listParam;
	}

	public static boolean setLoadingMore(HBMessageActivity activity, boolean loadingMore) {
		activity.loadingMore = loadingMore;
		return loadingMore;
	}

	public static PullToRefreshListView getMessageListView(HBMessageActivity activity) {
		return activity.messageListView;
	}

	public static void invokeEnablePullToRefresh(HBMessageActivity activity) {
		activity.enablePullToRefresh();
	}

	public static QuickAdapter getMessageAdapter(HBMessageActivity activity) {
		return activity.messageAdapter;
	}

	public static void invokeRemoveFooter(HBMessageActivity activity) {
		activity.removeFooter();
	}

	public static void invokeShowEmptyState(HBMessageActivity activity) {
		activity.showEmptyState();
	}

	public static void invokeShowLoadFailedFooter(HBMessageActivity activity) {
		activity.showLoadFailedFooter();
	}

	public static boolean getLoadingMore(HBMessageActivity activity) {
		return activity.loadingMore;
	}

	@Override
	public void contentView() {
		setContentView(R.layout.activity_message);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		setTitle(R.string.label_messagebox);
		// The name must match the one passed to DeleteAcitivity in onDestroy.
		WalletApplication.getApplication(this).addActivity(
				"HBMessageActivity", this);
		// initListView must come first because it creates listView and loadMoreFooter, which
		// initEmptyView and initListeners rely on.
		initListView();
		initEmptyView();
		initListeners();
	}

	/**
	 * Mode.DISABLED keeps pulling off until enablePullToRefresh switches it to PULL_FROM_START.
	 * The footer is added before setAdapter, which older Android releases require for ListView
	 * footers.
	 */
	private void initListView() {
		messageListView = (PullToRefreshListView) getView(R.id.pulltorefreshlistview);
		messageListView.setMode(Mode.DISABLED);
		listView = messageListView.getRefreshableView();
		loadMoreFooter = LayoutInflater.from(mContext).inflate(
				R.layout.listview_footer_view_loading, null);
		listView.addFooterView(loadMoreFooter);
		messageAdapter = new MessageAdapter(this, mContext,
				R.layout.adapter_message_item);
		listView.setAdapter(messageAdapter);
		listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.listview_divider_height_1));
	}

	private void removeFooter() {
		// The null check lets removeFooter run even before initListView has set listView.
		if (listView != null)
			listView.removeFooterView(loadMoreFooter);
	}
	
	/**
	 * Shows the spinner frame and hides the retry frame; showLoadFailedFooter does the reverse.
	 */
	private void showLoadingFooter() {
		loadMoreFooter.findViewById(R.id.loading_frame).setVisibility(View.VISIBLE);
		loadMoreFooter.findViewById(R.id.retry_frame).setVisibility(View.GONE);
	}

	private void showLoadFailedFooter() {
		loadMoreFooter.findViewById(R.id.loading_frame).setVisibility(View.GONE);
		loadMoreFooter.findViewById(R.id.retry_frame).setVisibility(View.VISIBLE);
	}

	private void initListeners() {
		
		messageListView.setOnLastItemVisibleListener(lastItemVisibleListener);
		messageListView.setOnRefreshListener(refreshListener);
		// Only the retry frame reacts to clicks, not the whole footer.
		loadMoreFooter.findViewById(R.id.retry_frame).setOnClickListener(footerRetryClickListener);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * The list and the empty view are always toggled together, so exactly one of them is visible
	 * after either helper.
	 */
	private void showEmptyState() {
		messageListView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	private void hideEmptyState() {
		messageListView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}
	

	/**
	 * init empty view
	 */
	private void initEmptyView() {
		// The empty view's extra warning text is hidden, leaving only the image and the message.
		emptyView = getView(R.id.list_empty_view);
		((ImageView) emptyView.findViewById(R.id.custom_empty_img)).setImageResource(R.drawable.bg_default_list_empty_view);
		((TextView) emptyView.findViewById(R.id.custom_empty_tv)).setText(R.string.empty_list_message);
		emptyView.findViewById(R.id.custom_empty_footer_warn_tv).setVisibility(View.GONE);
	}
	
	
	/********************** action  *************************/
	
	/**
	 * 消息列表请求参数对象
	 */
	private MessageListParam listParam;
	
	/**
	 * 上拉分页上-下拉加载
	 */
	public static final int PULL_TO_REFRESH = 0;
	public static final int PUSH_TO_LOAD = 1;
	
	/**
	 * 加载消息
	 * 
	 * @param loadType
	 *            0：pull-to-refresh 1：push-to-load
	 */
	private void loadMessages(int loadType) {
		// listParam is created with "1" and "10" only on the first call. Later calls reuse the
		// same object, which callers reach through getListParam.
		if(listParam==null){
			listParam = new MessageListParam("1", "10");
		}
		// loadingMore is set before the request goes out, so getLoadingMore reads true while it is
		// in flight.
		loadingMore = true;
		// Only a paging load switches the footer to loading; a refresh leaves the footer as it is.
		if (loadType == PUSH_TO_LOAD) {
			//list footerview设置为loading状态
			/** 上拉分页时-显示分页loading状态 */
			showLoadingFooter();
		}
		/** 隐藏empty view */
		hideEmptyState();
		
		// loadType is handed to MessageListTask, and both dispatch methods carry a loadType back.
		executeRequest(new MessageListTask(this, "", 0, "", loadType));
	}
	
	/**
	 * The raw QueryResult is taken as QueryResult<Message>, matching the adapter's item type.
	 */
	private void onQueryResult(QueryResult<Message> result, int loadType) {
		ui(new MessageLoadSuccessTask(this, loadType, result));
	}
	
	private void onResult(Result result, int loadType) {
		ui(new MessageLoadFailTask(this, result, loadType));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Only the first resume starts a paging load, so the list loads without a separate call
		// in onCreate.
		if (listParam == null) {
			loadMessages(PUSH_TO_LOAD);
		}
		// Read on every resume, so a change in display width is picked up the next time the screen
		// resumes.
		screenWidth = ConfigUntil.getDeviceDisplayMetrics(this).widthPixels;
		// Paired with the end call in onPause.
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
		WalletApplication.getApplication(this).DeleteAcitivity(
				"HBMessageActivity");
	}

	public void addFootView() {
		if (listView != null && loadMoreFooter != null) {
			if (listView.getFooterViewsCount() == 1) {
				listView.addFooterView(loadMoreFooter);
			}
		}
	}
	
	/********************** events and callbacks ***********************/
	
	/**
	 * 返回结果为2时以同样的结果关闭页面
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 2) {
			this.setResult(2);
			finish();
		}
	}

	/** 上拉分页添加监听事件 */
	private OnLastItemVisibleListener lastItemVisibleListener = new MessageLoadMoreListener(
			this);

	/** 添加下拉刷新事件 */
	private OnRefreshListener<ListView> refreshListener = new MessageRefreshListener(
			this);

	/**
	 * Set on the footer's retry frame in initListeners.
	 */
	private View.OnClickListener footerRetryClickListener = new MessageActivityClickListener(
			this);
	
	/**
	 * Set on the inner ListView in initListeners.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);
	
	/**
	 * Switches the mode from DISABLED to PULL_FROM_START and sets the refreshing label; it is
	 * reached through invokeEnablePullToRefresh.
	 */
	private void enablePullToRefresh() {
		messageListView.setMode(Mode.PULL_FROM_START);
		messageListView.getLoadingLayoutProxy().setRefreshingLabel(
				mContext.getString(R.string.refresh_data_loading_tip));
	}
	/**
	 * 获取加载更多标志
	 * 
	 * @return
	 */
	public static boolean getHasMore(HBMessageActivity activity) {
		return activity.hasMore;
	}

}
