/*
 * Shows the user's assets as an investment list and a cash list, each with a formatted total.
 * onCreate looks up the overlay views and starts requestAssets, which shows the loading state and
 * executes FetchMyAssetsTask. Results return through successFetch and failFetch, which wrap them
 * in runnables given to ui. The overlay has three states: loading, try again, and hidden with
 * content shown; the try-again view's listener is built with this activity. The static methods
 * expose the lists, the query and the private display steps to these helper classes.
 */
package com.valdafen.houbankfinance.ui.account;

import android.os.Bundle;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.MyAssetsResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.FinanceEntity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.FetchMyAssetsTask;
import unnamed.MyAssetsClickListener;
import unnamed.MyAssetsFailureNotifier;
import unnamed.MyAssetsFinanceAdapter;
import unnamed.MyAssetsFinanceListAdapter;
import unnamed.MyAssetsResultUpdater;

public class HBMyAssestsActivity extends BaseDialogActivity {
	public static final String TAG = "HBMyAssestsActivity";

	private AQuery mQuery;
	/**
	 * Starts empty in contentView and is replaced by the result's own list in showInvestmentList.
	 */
	private List<FinanceEntity> investmentList;
	/**
	 * Created in contentView and only appended to: each buildCashList call adds two rows, so two
	 * calls without clearing give four rows.
	 */
	private List<FinanceEntity> cashList;
	private HBProgressDialog mDialog;
	private View showLayout;
	private View noNetWorkLayout;
	private View loadingLayout;
	private View tryAgainLayout;
	private View.OnClickListener tryAgainListener = new MyAssetsClickListener(this);

	public static List<FinanceEntity> getInvestmentList(HBMyAssestsActivity activity) {
		return activity.investmentList;
	}

	public static void successFetch(HBMyAssestsActivity activity, MyAssetsResult<FinanceEntity> data) {
		activity.showAssetsResult(data);
	}

	public static void failFetch(HBMyAssestsActivity activity, Result result) {
		activity.showErrorResult(result);
	}

	public static List<FinanceEntity> getCashList(HBMyAssestsActivity activity) {
		return activity.cashList;
	}

	public static void showInvestmentList(HBMyAssestsActivity activity, MyAssetsResult<FinanceEntity> data) {
		activity.showInvestmentList(data);
	}

	public static void requestAssets(HBMyAssestsActivity activity) {
		activity.requestAssets();
	}

	public static void buildCashList(HBMyAssestsActivity activity, MyAssetsResult<FinanceEntity> data) {
		activity.buildCashList(data);
	}

	public static void showContent(HBMyAssestsActivity activity) {
		activity.showContent();
	}

	public static AQuery getAQuery(HBMyAssestsActivity activity) {
		return activity.mQuery;
	}

	public static void showTryAgain(HBMyAssestsActivity activity) {
		activity.showTryAgain();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		initViews();
		// initViews must run first: the request step shows the loading view, which initViews
		// looks up.
		requestAssets();
		WalletApplication.getApplication(this)
				.addActivity(TAG, this);
	}

	@Override
	protected void registerDialogs() {
		mDialog = new HBProgressDialog(this, //
				1, R.string.PROGRESS_LOADING_INFO);
		registerDialog(mDialog);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.activity_myassest);
		mQuery = new AQuery(this);
		mQuery.id(R.id.common_title_tv).text(R.string.myassets_title);
		investmentList = new ArrayList<FinanceEntity>();
		cashList = new ArrayList<FinanceEntity>();
	}

	/**
	 * 展示投资分布
	 */
	private void showInvestmentList(MyAssetsResult<FinanceEntity> data) {
		// The result's list replaces the empty one, and the adapter gets that same list object.
		investmentList = data.getData();
		MyAssetsFinanceAdapter adapter = new MyAssetsFinanceAdapter(
				HBMyAssestsActivity.this, HBMyAssestsActivity.this,
				R.layout.tread_record_item_new, investmentList);
		// AQuery chaining: adapter applies to the list view, then id switches the target to the
		// total view before text is set.
		mQuery.id(R.id.myassets_investmentlists).adapter(adapter)
				.id(R.id.totalInvestment)
				.text(FormatUtil.getFormateMoney(data.getInvestmentAssets()));

	}

	/**
	 * 装配现金的布局
	 */
	private void buildCashList(MyAssetsResult<FinanceEntity> data) {
		// Two fixed rows, wallet balance and cash-in money, labelled from string resources.
		cashList.add(new FinanceEntity(getString(R.string.monetary_wallet),
				data.getBalanceMoney()));
		cashList.add(new FinanceEntity(getString(R.string.monetary_cashin),
				data.getCashInMoney()));
		MyAssetsFinanceListAdapter adapter = new MyAssetsFinanceListAdapter(
				HBMyAssestsActivity.this, HBMyAssestsActivity.this,
				R.layout.tread_record_item_new, cashList);
		mQuery.id(R.id.myassets_cashlists).adapter(adapter).id(R.id.monetary)
				.text(FormatUtil.getFormateMoney(data.getCashAssets()));

	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		showLayout = getView(R.id.activity_myassest_show);
		noNetWorkLayout = getView(R.id.common_nonetworks);
		// The loading and try-again views are children of the no-network layout, so showLoading
		// and showTryAgain must make that layout visible as well.
		loadingLayout = noNetWorkLayout.findViewById(R.id.common_loading);
		tryAgainLayout = noNetWorkLayout.findViewById(R.id.common_try_again);
		tryAgainLayout.setOnClickListener(tryAgainListener);

	}

	/**
	 * 请求资产数据
	 */
	private void requestAssets() {
		// The loading state is shown before the request is executed, so it is already on screen
		// while the task runs.
		showLoading();
		executeRequest(new FetchMyAssetsTask(this, "", 0, ""));

	}

	/**
	 * 请求时开启
	 */
	private void showLoading() {
		noNetWorkLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		// Loading and try-again are exclusive: each state shows one child and hides the other.
		tryAgainLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示重试
	 */
	private void showTryAgain() {
		noNetWorkLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		tryAgainLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示内容
	 */
	private void showContent() {
		// Hiding the no-network layout also hides both its children; nothing in this class hides
		// showLayout again.
		noNetWorkLayout.setVisibility(View.GONE);
		showLayout.setVisibility(View.VISIBLE);

	}

	private void showAssetsResult(MyAssetsResult<FinanceEntity> data) {
		ui(new MyAssetsResultUpdater(this, data));
	}

	private void showErrorResult(Result result) {
		ui(new MyAssetsFailureNotifier(this, result));
	}

}
