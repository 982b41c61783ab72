/*
 * Lists the plans of one finance category in a PullToRefreshListView. onCreate builds the list and
 * its footer, reads the category id, name and type through HBFinanceDetailActivity's extra keys,
 * sets up the empty view, shows the loading footer and executes PlansFetchTask. Results come back
 * through dispatchPlanDetailList or dispatchResult; both clear loading and post
 * PlanListLoadSuccessTask or PlanListLoadFailTask through ui. The static accessors let the
 * adapter, listener and task classes reach the views, fields and helpers. When the screen started
 * with request code 5 returns RESULT_CODE_PURCHASE, this one returns the same code and finishes.
 */
package com.valdafen.houbankfinance.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;

import unnamed.PlanListAdapter;
import unnamed.RegularListClickListener;
import unnamed.RegularListRefreshListener;
import unnamed.PlansFetchTask;
import unnamed.PlanListLoadSuccessTask;
import unnamed.PlanListLoadFailTask;

public class HBRegularListActivity extends BaseActivity {
	public static final String TAG = "HBRegularListActivity";
	
	private String categoryId;
	private String financeName;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private View footerView;
	private View emptyView;
	/**
	 * True from requestPlans until either result handler runs; other classes read it through
	 * isLoading.
	 */
	private boolean loading = false;
	/**
	 * Holds PlanListAdapter, built in initListView.
	 */
	private QuickAdapter regularAdapter;
	private String financeType;

	public static String getCategoryId(HBRegularListActivity activity) {
		return activity.categoryId;
	}

	/**
	 * Exposes stackCharsVertically to other classes, for example turning "AB" into "A\nB\n".
	 */
	public static String invokeStackChars(HBRegularListActivity activity, String value) {
		return activity.stackCharsVertically(value);
	}

	public static void dispatchResult(HBRegularListActivity activity, Result result) {
		activity.onResultLoaded(result);
	}

	public static void dispatchPlanDetailList(HBRegularListActivity activity, QueryResultPlanDetailList list) {
		activity.onPlanDetailLoaded(list);
	}

	public static String getFinanceName(HBRegularListActivity activity) {
		return activity.financeName;
	}

	public static String getFinanceType(HBRegularListActivity activity) {
		return activity.financeType;
	}

	public static boolean isLoading(HBRegularListActivity activity) {
		return activity.loading;
	}

	public static void invokeShowFooterLoading(HBRegularListActivity activity) {
		activity.showFooterLoading();
	}

	public static void invokeRequestPlans(HBRegularListActivity activity) {
		activity.requestPlans();
	}

	public static PullToRefreshListView getPullToRefreshListView(HBRegularListActivity activity) {
		return activity.pullToRefreshListView;
	}

	public static View getEmptyView(HBRegularListActivity activity) {
		return activity.emptyView;
	}

	public static View getFooterView(HBRegularListActivity activity) {
		return activity.footerView;
	}

	public static ListView getListView(HBRegularListActivity activity) {
		return activity.listView;
	}

	public static QuickAdapter getRegularAdapter(HBRegularListActivity activity) {
		return activity.regularAdapter;
	}

	public static void invokeShowLoadFailedFooter(HBRegularListActivity activity) {
		activity.showLoadFailedFooter();
	}
	
	@Override
	public void contentView() {
		setContentView(R.layout.activity_regular_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name must match the one passed to DeleteAcitivity in onDestroy.
		WalletApplication.getApplication(this).addActivity(
				"HBRegularListActivity", this);
		// The order matters. initListView creates the list and the footer, readExtras reads
		// the extras and title, initEmptyView sets up the empty view, and the footer must exist
		// before showFooterLoading.
		initListView();
		readExtras();
		initEmptyView();
		showFooterLoading();
		requestPlans();
	}
	
	private void initListView() {		
		initPullToRefreshList();
		// initPullToRefreshList must run first, because it sets listView.
		regularAdapter = new PlanListAdapter(this, mContext, R.layout.item_plan);
		listView.setAdapter(regularAdapter);
		listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.listview_divider_height_1));
	}
	
	/**
	 * Appends a newline after every char, so an empty string gives "" and "AB" gives "A\nB\n".
	 */
	private String stackCharsVertically(String value) {
		char[] data = value.toCharArray();
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<data.length; ++i){
			sb.append(data[i]).append("\n");
		}
		return sb.toString();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		
		//通过详情页面返回
		if (requestCode == 5 && resultCode == HBFinanceDetailActivity.RESULT_CODE_PURCHASE) {
			// Passes the purchase code on to this screen's own caller, so a finished purchase
			// closes both screens.
			setResult(HBFinanceDetailActivity.RESULT_CODE_PURCHASE);
			this.finish();
		}
	}

	private void initPullToRefreshList() {
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pulltorefreshlistview);
		listView = pullToRefreshListView.getRefreshableView();
		footerView = LayoutInflater.from(mContext).inflate(
				R.layout.listview_footer_view_loading, null);
		// Unlike in the message list, the whole footer takes clicks, not just its retry frame.
		footerView.setOnClickListener(new RegularListClickListener(this));
		// The footer is added before setAdapter runs in initListView.
		listView.addFooterView(footerView);			
		// The refresh label and listener are set up front, but pulling stays off while the mode is
		// DISABLED.
		pullToRefreshListView.setMode(Mode.DISABLED);
		pullToRefreshListView.getLoadingLayoutProxy().setRefreshingLabel(
				mContext.getString(R.string.refresh_data_loading_tip));
		
		pullToRefreshListView.setOnRefreshListener(new RegularListRefreshListener(this));
	}

	/**
	 * Assumes the intent carries extras. financeType is only stored here and read through
	 * getFinanceType.
	 */
	private void readExtras() {
		categoryId = getIntent().getExtras().getString(HBFinanceDetailActivity.INTENT_FIANCE_CATEGORY_ID);
		financeName = getIntent().getExtras().getString(HBFinanceDetailActivity.INTENT_FIANCE_CATEGORY_NAME);
		financeType = getIntent().getExtras().getString(HBFinanceDetailActivity.INTENT_FIANCE_TYPE);
		setTitle(financeName);		
	}

	
	private void requestPlans() {
		// Set before the request goes out, so isLoading reads true while it is in flight; nothing
		// here prevents a second request while one is pending.
		loading = true;
		executeRequest(new PlansFetchTask(this, "", 0, ""));	
		
	}

	private void initEmptyView() {
		emptyView = getView(R.id.list_empty_view);
		((ImageView) emptyView.findViewById(R.id.custom_empty_img)).setImageResource(R.drawable.bg_default_list_empty_view);
		((TextView) emptyView.findViewById(R.id.custom_empty_tv)).setText(R.string.empty_list_message);
		emptyView.findViewById(R.id.custom_empty_footer_warn_tv).setVisibility(View.GONE);
	}
	
	/**
	 * Shows the spinner and hides the retry frame; showLoadFailedFooter does the reverse.
	 */
	private void showFooterLoading() {
		footerView.findViewById(R.id.loading_frame).setVisibility(
				View.VISIBLE);
		footerView.findViewById(R.id.retry_frame).setVisibility(View.GONE);
	}

	private void showLoadFailedFooter() {
		footerView.findViewById(R.id.loading_frame).setVisibility(
				View.GONE);
		footerView.findViewById(R.id.retry_frame).setVisibility(
				View.VISIBLE);
	}
	 
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(
				"HBRegularListActivity");
	}

	/********************** events and callbacks ***********************/
	private void onPlanDetailLoaded(QueryResultPlanDetailList result) {
		// loading is cleared before the result is posted, so the success and failure tasks both
		// see it as false.
		loading = false;
		ui(new PlanListLoadSuccessTask(this, result));
	}

	private void onResultLoaded(Result result) {
		loading = false;
		ui(new PlanListLoadFailTask(this, result));
	}
	
}
