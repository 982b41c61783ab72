/*
 * Shows a total-assets screen: a cash section with balance and frozen amount, plus lists and
 * totals for current and time investments, all inside a pull-to-refresh body. After contentView
 * has set up the views, onCreate registers the activity with WalletApplication and calls
 * setUpRefresh, which installs the refresh listener and posts the first load 500 ms later.
 * fetchData hands a FetchMyTotalAssetsTask to executeRequest. The static successFetch and
 * failFetch send the outcome to ui as a MyTotalAssetsResultUpdater or
 * MyTotalAssetsFailureNotifier. The public refresh methods each redraw one section from a single
 * MyTotalAsset.
 */
package com.valdafen.houbankfinance.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.MyTotalAsset;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import java.util.ArrayList;

import unnamed.MyTotalAssetsRefreshListener;
import unnamed.MyTotalAssetsStartRefresh;
import unnamed.FetchMyTotalAssetsTask;
import unnamed.MyTotalAssetsResultUpdater;
import unnamed.MyCurrInvestAdapter;
import unnamed.MyTimeInvestAdapter;
import unnamed.MyTotalAssetsFailureNotifier;

public class HBMyTotalAssestsActivity extends BaseActivity {
	public static final String TAG = "HBMyTotalAssestsActivity";
	private AQuery query;
	private PullToRefreshScrollView scrollView;
	
	/**
	 * Carries only the delayed first load; onDestroy clears all of its pending callbacks.
	 */
	Handler firstLoadHandler = new Handler();

	/**
	 * These static bridges give the separate listener, task and runnable classes access to private
	 * state and methods, since each of them is built with this activity.
	 */
	public static void cancelAssetsRequests(HBMyTotalAssestsActivity activity) {
		activity.cancelAssetsRequests();
	}

	public static void failFetch(HBMyTotalAssestsActivity activity, Result result) {
		activity.showResult(result);
	}

	public static void successFetch(HBMyTotalAssestsActivity activity, MyTotalAsset asset) {
		activity.showAsset(asset);
	}

	public static void fetchData(HBMyTotalAssestsActivity activity) {
		activity.fetchData();
	}

	public static PullToRefreshScrollView getPullRefreshScrollView(HBMyTotalAssestsActivity activity) {
		return activity.scrollView;
	}

	public static AQuery getAQuery(HBMyTotalAssestsActivity activity) {
		return activity.query;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		// Uses the same key that onDestroy removes with DeleteAcitivity, so the two strings must
		// stay equal.
		WalletApplication.getApplication(this).addActivity("HBMyTotalAssestsActivity", this);
		// setUpRefresh uses scrollView, which only contentView assigns, so contentView must already
		// have run at this point.
		setUpRefresh();
	}

	private void setUpRefresh() {
		// Refresh is triggered only by pulling down from the top.
		scrollView.setMode(Mode.PULL_FROM_START);
		scrollView.getLoadingLayoutProxy().setRefreshingLabel(mContext.getString(R.string.runner_loading_data)); 
		scrollView.setOnRefreshListener(new MyTotalAssetsRefreshListener(this));
		// The first fetch starts 500 ms after setup, through the handler that onDestroy drains.
		firstLoadHandler.postDelayed(new MyTotalAssetsStartRefresh(this), 500);
	}
	
	private void cancelAssetsRequests() {
		// "3" is the same id that fetchData passes to FetchMyTotalAssetsTask, so the two
		// values must stay equal for the cancel to reach that task.
		BackgroundExecutor.cancelAll("3", true);//cancel all request.
	}
	
	@Override
	public void contentView() {
		setContentView(R.layout.hb_activity_mytotalassests);
		query = new AQuery(this);
		// The title is set from a resolved string here, while the income screen passes the
		// resource id to AQuery.
		query.id(R.id.title).text(getString(R.string.hb_my_total_assets));
		scrollView = (PullToRefreshScrollView) findViewById(R.id.hb_myproperty_body);
	}
	
	private void fetchData() {
		// A new task is built on every call, so each refresh sends its own request.
		executeRequest(new FetchMyTotalAssetsTask(this, "3", 0, ""));
	}
	
	private void showAsset(MyTotalAsset myTotalAsset) {
		// Both outcomes are passed to ui as runnables; neither method touches views directly.
		ui(new MyTotalAssetsResultUpdater(this, myTotalAsset));
	}
	
	private void showResult(Result result) {
		ui(new MyTotalAssetsFailureNotifier(this, result));
	}
	
	public void refreshCashAsset(MyTotalAsset myTotalAsset) {
		// The cash total is always rewritten. The balance below is only rewritten when the balance
		// amount is non-empty; otherwise the label keeps its previous text.
		query.id(R.id.tv_account_cash_assets).text(FormatUtil.getFormateMoney(myTotalAsset.getCashAssets()));
		if (!TextUtils.isEmpty(myTotalAsset.getBalanceAmount())) {
			query.id(R.id.hb_assets_currbalancedetail_rl).id(
					R.id.tv_account_curr_balance).text(
					FormatUtil.getFormateMoney(myTotalAsset
							.getBalanceAmount()));
		}
		// The frozen row is shown only for a non-empty amount that parses above zero. For example,
		// "0" parses to 0.0 and hides the row, while "12.5" shows it with the formatted amount. An
		// empty amount also hides it.
		if (TextUtils.isEmpty(myTotalAsset.getFrozenAmount()) == false
				&& Double.valueOf(myTotalAsset.getFrozenAmount())>0) {
			query.id(R.id.hb_assets_frozendetail_rl).visibility(View.VISIBLE)
					.id(R.id.tv_account_frozen).text(
							FormatUtil.getFormateMoney(myTotalAsset
									.getFrozenAmount()));
		} else {
			query.id(R.id.hb_assets_frozendetail_rl).visibility(View.GONE);
		}
	}
	
	public void refreshCurrInvestAssest(MyTotalAsset myTotalAsset) {
		ArrayList<MyTotalAsset.MyCurrInvest> currInvestList = myTotalAsset.getCurrInvestList();
		// The same list is passed for both list arguments of the adapter.
		MyCurrInvestAdapter myCurrInvestAdapter = new MyCurrInvestAdapter
				(this, this,  R.layout.hb_activity_expandlistview_item,
						currInvestList, currInvestList);
		
		// The first id targets the list for the adapter; the second id switches the chain to the
		// text view that shows the formatted total.
		query.id(R.id.hb_assets_currinvestLV).adapter(myCurrInvestAdapter).id(R.id.tv_account_curr_invest)
				.text(FormatUtil.getFormateMoney(myTotalAsset.getCurrInvestAmount()));
	}
	
	public void refreshTimeInvestAssest(MyTotalAsset myTotalAsset) {
		ArrayList<MyTotalAsset.MyTimeInvest> timeInvestList = myTotalAsset.getTimeInvestList();
		// The same pattern as the current-investment section: one list is passed twice to the
		// adapter, and the total is formatted with FormatUtil.
		MyTimeInvestAdapter myTimeInvestAdapter = new MyTimeInvestAdapter(this, this,  R.layout.hb_activity_expandlistview_item, 
				timeInvestList, timeInvestList);
		query.id(R.id.hb_assets_timeinvestLV).adapter(myTimeInvestAdapter).id(R.id.tv_account_time_invest)
											.text(FormatUtil.getFormateMoney(myTotalAsset.getTimeInvestAmount()));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Starts the statistics period that onPause ends, so the two calls always come in pairs.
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
		WalletApplication.getApplication(this).DeleteAcitivity("HBMyTotalAssestsActivity");
		// Removes any first load still queued, so MyTotalAssetsStartRefresh never runs for a
		// destroyed screen.
		firstLoadHandler.removeCallbacksAndMessages(null);
	}
}
