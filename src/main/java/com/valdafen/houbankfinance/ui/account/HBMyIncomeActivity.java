/*
 * Shows an income screen with a pull-to-refresh body, one list and total for current income and
 * one for time income. After contentView has set up the views, onCreate registers the activity
 * with WalletApplication and calls setUpRefresh, which wires the refresh listener and posts the
 * first load 500 ms later. fetchData hands a FetchMyIncomeTask to executeRequest. Success and
 * failure are handed to ui as MyIncomeResultUpdater or MyIncomeFailureNotifier runnables.
 * refreshCurrIncome and refreshTimeIncome rebind the two lists and their totals from one
 * MyAccumulatedIncome. The static methods let those separate helper classes reach the activity's
 * private fields and methods.
 */
package com.valdafen.houbankfinance.ui.account;

import android.os.Bundle;
import android.os.Handler;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.MyAccumulatedIncome;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import java.util.ArrayList;

import unnamed.MyCurrIncomeAdapter;
import unnamed.MyIncomeFailureNotifier;
import unnamed.FetchMyIncomeTask;
import unnamed.MyIncomeResultUpdater;
import unnamed.MyTimeIncomeAdapter;
import unnamed.MyIncomeStartRefresh;
import unnamed.MyIncomeRefreshListener;

public class HBMyIncomeActivity extends BaseActivity {
	public static final String TAG = "HBMyIncomeActivity";
	private AQuery query;
	private PullToRefreshScrollView scrollView;
	
	/**
	 * Holds only the delayed first load; onDestroy removes every pending callback on it, so the
	 * load cannot fire after the screen is destroyed.
	 */
	Handler firstLoadHandler = new Handler();

	/**
	 * These static bridges expose private members and methods to the listener, task and runnable
	 * classes, which receive this activity as a constructor argument.
	 */
	public static void cancelIncomeRequests(HBMyIncomeActivity activity) {
		activity.cancelIncomeRequests();
	}

	public static void failFetch(HBMyIncomeActivity activity, Result result) {
		activity.showResult(result);
	}

	public static void fetchData(HBMyIncomeActivity activity) {
		activity.fetchData();
	}

	public static PullToRefreshScrollView getPullRefreshScrollView(HBMyIncomeActivity activity) {
		return activity.scrollView;
	}

	public static AQuery getAQuery(HBMyIncomeActivity activity) {
		return activity.query;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		// The key must match the one onDestroy passes to DeleteAcitivity, or the registration is
		// never removed.
		WalletApplication.getApplication(this).addActivity("HBMyIncomeActivity", this);
		// setUpRefresh uses scrollView, which only contentView assigns, so contentView must already
		// have run at this point.
		setUpRefresh();
		
	}

	@Override
	public void contentView() {
		setContentView(R.layout.hb_activity_myincome);
		// query is bound after setContentView, so every later id lookup through it finds views of
		// this layout.
		query = new AQuery(this);
		query.id(R.id.title).text(R.string.hb_my_income);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.hb_myproperty_body);
	}
	private void setUpRefresh() {
		// Only a pull down from the top of the scroll view triggers the refresh listener.
		scrollView.setMode(Mode.PULL_FROM_START);
		scrollView.getLoadingLayoutProxy().setRefreshingLabel(mContext.getString(R.string.runner_loading_data)); 
		scrollView.setOnRefreshListener(new MyIncomeRefreshListener(this));
		// The first load runs 500 ms after setup instead of inside onCreate, and goes through
		// firstLoadHandler so that onDestroy can cancel it.
		firstLoadHandler.postDelayed(new MyIncomeStartRefresh(this), 500);
	}
	
	
	private void cancelIncomeRequests() {
		// "3" is the same id that fetchData passes to FetchMyIncomeTask, so the two values
		// must stay equal for the cancel to reach that task.
		BackgroundExecutor.cancelAll("3", true);//cancel all request.
	}
	
	private void fetchData() {
		// Each call builds a new task, so every pull-to-refresh issues a separate request.
		executeRequest(new FetchMyIncomeTask(this, "3", 0, ""));
	}
	
	private void showResult(Result result) {
		// Failures are handed to ui as a runnable instead of changing views here.
		ui(new MyIncomeFailureNotifier(this, result));
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume and onPause pair these calls, so each visible period of the screen is bracketed
		// once.
		StatisticalHelp.onEventStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}
	
	public void successFetch(MyAccumulatedIncome myAccumulatedIncome) {
		ui(new MyIncomeResultUpdater(this, myAccumulatedIncome));
	}
	
	public void refreshCurrIncome(MyAccumulatedIncome myAccumulatedIncome) {
		ArrayList<MyAccumulatedIncome.MyCurrIncome> currIncomeList = myAccumulatedIncome.getCurrIncomeList();
		// The adapter receives the same list for both list arguments, so both refer to one data
		// set.
		MyCurrIncomeAdapter myCurrIncomeAdapter = new MyCurrIncomeAdapter(this, this,  R.layout.hb_activity_expandlistview_item, 
				currIncomeList, currIncomeList);
		// Each id call retargets the AQuery chain, so the adapter goes to the list view and the
		// formatted total goes to the text view after it.
		query.id(R.id.hb_income_currincomeLV).adapter(myCurrIncomeAdapter).id(R.id.tv_account_curr_income_invest)
						.text(FormatUtil.getFormateMoney(myAccumulatedIncome.getCurrIncomeAmount()));
	}
	
	public void refreshTimeIncome(MyAccumulatedIncome myAccumulatedIncome) {
		ArrayList<MyAccumulatedIncome.MyTimeIncome> timeIncomeList = myAccumulatedIncome.getTimeIncomeList();
		MyTimeIncomeAdapter myTimeIncomeAdapter = new MyTimeIncomeAdapter(this, this,  R.layout.hb_activity_expandlistview_item, 
				timeIncomeList, timeIncomeList);
		query.id(R.id.hb_income_timeincomeLV).adapter(myTimeIncomeAdapter).id(R.id.tv_account_time_income_invest)
								.text(FormatUtil.getFormateMoney(myAccumulatedIncome.getTimeIncomeAmount()));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy, so a first load still pending at that point is dropped.
		firstLoadHandler.removeCallbacksAndMessages(null);
		WalletApplication.getApplication(this).DeleteAcitivity("HBMyIncomeActivity");
	}

}
