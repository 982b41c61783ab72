/*
 * Shows the details of a finance plan and starts its purchase. onCreate looks up the views, reads
 * the category id, name and type extras, then shows progressDialog and executes LoadPlansTask. The
 * static accessors and dispatch methods let the listener, task and runnable classes reach private
 * fields and route results into private handlers, which post runnables through ui. showPlan fills
 * the views from a Plan and records plan, currentPlanId and lockedTime. startPurchase sends those
 * to HBPurchaseActivity when the stored id-card flag is "Y" and otherwise shows idCardDialog; a
 * successful purchase ends this screen with RESULT_CODE_PURCHASE.
 */
package com.valdafen.houbankfinance.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.NoviceResult;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.TextViewCountUp;
import com.valdafen.houbankfinance.views.HBScrollView;
import com.valdafen.houbankfinance.views.HBSwitchTabView;

import unnamed.FinanceDetailTouchListener;
import unnamed.AuthStateTask3;
import unnamed.NoviceResultRunnable;
import unnamed.SaveAuthEntityRunnable;
import unnamed.LoadPlansTask;
import unnamed.FirstPlanRunnable;
import unnamed.PlanListRunnable;
import unnamed.ShowErrorRunnable;
import unnamed.ActivityUrlClickListener;
import unnamed.TabSwitchListener;
import unnamed.LoginClickListener2;
import unnamed.AuthClickListener2;

public class HBFinanceDetailActivity extends BaseDialogActivity {
	
	/**
	 * Extra keys that readExtras reads from the launching intent; HBRegularListActivity reads its
	 * extras with these same constants.
	 */
	public static final String INTENT_FIANCE_INDEX = "colorIndex";
	public static final String INTENT_FIANCE_CATEGORY_ID = "categoryId";
	public static final String INTENT_FIANCE_CATEGORY_NAME = "financeName";
	public static final String INTENT_FIANCE_PLAN_ID = "planId";
	public static final String INTENT_FIANCE_TYPE = "financeType";
	//新手理财
	public static final String FINANCE_NOVICE = "5";
	private String baseLockPeriod;
	
	private static final int[] colorResIds = new int[]{ R.drawable.brandbg_gray,
			R.drawable.brandbg_orange, R.drawable.brandbg_blue,
			R.drawable.brandbg_green, R.drawable.brandbg_red };
	private TextView purchaseLabelView;

	private HBScrollView scrollView;
	
	private ImageView activityImageView;
	private TextView increaseRateView;
	private LinearLayout rateHikeLayout;
	private TextView rateHikeTypeView;

	private View contentContainer;

	private TextView expectedRateFromView;
	private TextView expectedRateToView;
	private TextView featuresView;
	private TextView minInvestView;
	private TextView withdrawalRateView;
	private TextView lockPeriodView;
	private TextView totalLimitView;
	private TextView headCountView;
	private TextView assignRatioView;
	private TextView introduceView;
	private HBSwitchTabView tabSwitchView;
	private TextView purchaseButton;
	
	private String financeType;
	private String categoryId;
	/**
	 * 从intent传来的planId，这个planId有可能为空
	 */
	private String intentPlanId;
	/**
	 * 当前planId
	 */
	private String currentPlanId;

	private HBProgressDialog progressDialog;
	private Plan plan;
	
	/**
	 * Built at construction with this activity and attached to tabSwitchView in findViews.
	 */
	private HBSwitchTabView.OnTabSwitchListener tabSwitchListener = new TabSwitchListener(
			this);
	/**
	 * Attached to purchaseButton in findViews.
	 */
	private View.OnClickListener purchaseClickListener = new LoginClickListener2(this);
	private String financeName;
	/**
	 * Copied from the plan's base lock period in showPlan and sent to the purchase screen as the
	 * locked-time extra; it stays null until a plan has been shown.
	 */
	private String lockedTime;

	/**
	 * Each static method takes the activity as its first argument and either returns a private
	 * field or calls a private method, so classes outside this one can reach them.
	 */
	public static HBScrollView getScrollView(HBFinanceDetailActivity activity) {
		return activity.scrollView;
	}

	public static void dispatchResult(HBFinanceDetailActivity activity, Result result) {
		activity.onResultLoaded(result);
	}

	/**
	 * Used for the first plan load; the result goes to FirstPlanRunnable.
	 */
	public static void dispatchPlanDetailList(HBFinanceDetailActivity activity, QueryResultPlanDetailList list) {
		activity.onPlanDetailLoaded(list);
	}

	public static void dispatchIdAuthState(HBFinanceDetailActivity activity, IDAuthStateEntity entity) {
		activity.onIdAuthStateLoaded(entity);
	}

	public static void dispatchNoviceResult(HBFinanceDetailActivity activity, NoviceResult result) {
		activity.onNoviceResultLoaded(result);
	}

	public static void dispatchPlan(HBFinanceDetailActivity activity, Plan plan) {
		activity.showPlan(plan);
	}

	public static View getContentContainer(HBFinanceDetailActivity activity) {
		return activity.contentContainer;
	}

	/**
	 * Same path as dispatchPlanDetailList, but the result goes to PlanListRunnable instead.
	 */
	public static void dispatchPlanDetailRefresh(HBFinanceDetailActivity activity, QueryResultPlanDetailList list) {
		activity.onPlanDetailRefreshed(list);
	}

	public static String getFinanceType(HBFinanceDetailActivity activity) {
		return activity.financeType;
	}

	public static String getCategoryId(HBFinanceDetailActivity activity) {
		return activity.categoryId;
	}

	public static String getIntentPlanId(HBFinanceDetailActivity activity) {
		return activity.intentPlanId;
	}

	public static TextView getPurchaseButton(HBFinanceDetailActivity activity) {
		return activity.purchaseButton;
	}

	public static HBSwitchTabView getTabSwitchView(HBFinanceDetailActivity activity) {
		return activity.tabSwitchView;
	}

	/**
	 * This runs requestIdAuthState, which requests the identity auth state behind the progress dialog.
	 */
	public static void triggerIdAuthRequest(HBFinanceDetailActivity activity) {
		activity.requestIdAuthState();
	}

	public static HBBaseDialog getIdCardDialog(HBFinanceDetailActivity activity) {
		return activity.idCardDialog;
	}

	public static String getFinanceName(HBFinanceDetailActivity activity) {
		return activity.financeName;
	}

	public static String getLockedTime(HBFinanceDetailActivity activity) {
		return activity.lockedTime;
	}

	public static String getCurrentPlanId(HBFinanceDetailActivity activity) {
		return activity.currentPlanId;
	}

	public static HBProgressDialog getProgressDialog(HBFinanceDetailActivity activity) {
		return activity.progressDialog;
	}

	/**
	 * This runs startPurchase, which opens the purchase screen or the id-card dialog.
	 */
	public static void triggerPurchase(HBFinanceDetailActivity activity) {
		activity.startPurchase();
	}

	/**
	 * idCardDialogClickListener is a field initializer, so it already exists when this method
	 * attaches it to the dialog.
	 */
	@Override
	public void contentView() {
		setContentView(R.layout.activity_finance_detail);
		
		// idCardDialog is built here because startPurchase shows it whenever the id-card flag is
		// not "Y".
		idCardDialog = new HBBaseDialog(this);
		idCardDialog.hasTitle(true);
		idCardDialog.setDialogTitle(getString(R.string.title_security));
		idCardDialog.setButtonText(getString(R.string.label_ok), getString(R.string.label_cancel));
		idCardDialog.setContent(getString(R.string.msg_auth));
		idCardDialog.setCanceledOnTouchOutside(true);
		idCardDialog.setClickListener(idCardDialogClickListener);
		
	}

	@Override
	protected void registerDialogs() {
		// loadPlans and requestIdAuthState share this one dialog, and each shows it before
		// executing its request.
		progressDialog = new HBProgressDialog(this, 0, R.string.progress_loading_default);
		registerDialog(progressDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name given here must match the one passed to DeleteAcitivity in onDestroy.
		WalletApplication.getApplication(this).addActivity("HBFinanceDetailActivity", this);
		// findViews must run before readExtras, because readExtras writes to
		// purchaseLabelView, which is only looked up there.
		findViews();
		readExtras();
		loadPlans();
	}

	/**
	 * Assumes the intent carries extras. The plan id is read only when the type is non-empty and
	 * not "3": type "3" sets the pay-now label and leaves intentPlanId null, type "1" sets
	 * invest-now and reads the id, and an empty type changes neither.
	 */
	private void readExtras() {
		//产品categoryId
		categoryId = getIntent().getExtras().getString(INTENT_FIANCE_CATEGORY_ID);
		financeName = getIntent().getExtras().getString(INTENT_FIANCE_CATEGORY_NAME);
		financeType = getIntent().getExtras().getString(INTENT_FIANCE_TYPE);
		setTitle(financeName);
		if(!TextUtils.isEmpty(financeType)) {
			if(financeType.equals("3")) {
				purchaseLabelView.setText(R.string.label_pay_now);
			} else {
				intentPlanId = getIntent().getExtras().getString(INTENT_FIANCE_PLAN_ID);
				purchaseLabelView.setText(R.string.label_invest_now);
			}
		}
		

	}

	private void findViews() {
		scrollView = (HBScrollView) findViewById(R.id.scroll_view);
		activityImageView = (ImageView) findViewById(R.id.activity);
		increaseRateView = (TextView) findViewById(R.id.rate_increase);
		rateHikeLayout = (LinearLayout) findViewById(R.id.rate_hike_layout);
		rateHikeTypeView = (TextView) findViewById(R.id.rate_hike_type);
		// Touches on the scroll view go to FinanceDetailTouchListener.
		scrollView.setOnTouchListener(new FinanceDetailTouchListener(this));
		contentContainer = findViewById(R.id.content_container);
		expectedRateFromView = (TextView) findViewById(R.id.expected_rate_from);
		expectedRateToView = (TextView) findViewById(R.id.expected_rate_to);
		featuresView = (TextView) findViewById(R.id.features);
		minInvestView = (TextView) findViewById(R.id.min_invest);
		withdrawalRateView = (TextView) findViewById(R.id.withdrawal_rate);
		lockPeriodView = (TextView) findViewById(R.id.lock_period);
		totalLimitView = (TextView) findViewById(R.id.total_limit);
		headCountView = (TextView) findViewById(R.id.head_count);
		assignRatioView = (TextView) findViewById(R.id.assign_ratio);
		introduceView = (TextView) findViewById(R.id.introduce);
		tabSwitchView = (HBSwitchTabView) findViewById(R.id.tab_switch);
		purchaseButton = (TextView) findViewById(R.id.action_purchase);
		// purchaseLabelView must be set before readExtras and showPlan write to it.
		purchaseLabelView = (TextView) getView(R.id.tv_add_total_label);
		purchaseButton.setOnClickListener(purchaseClickListener);
		tabSwitchView.setOnTabSwitchLinstener(tabSwitchListener);
	}

	private void loadPlans() {
		progressDialog.show();
		// The request's outcome comes back through dispatchPlanDetailList or dispatchResult, and
		// both dismiss the dialog shown above.
		executeRequest(new LoadPlansTask(this, "", 0, ""));
	}

	/**
	 * Dismisses the dialog before handing the list to FirstPlanRunnable, so the dialog never stays
	 * up after a plan list arrives this way.
	 */
	private void onPlanDetailLoaded(QueryResultPlanDetailList result) {
		progressDialog.dismiss();
		ui(new FirstPlanRunnable(this, result));
	}
	
	private void onPlanDetailRefreshed(QueryResultPlanDetailList result) {
		progressDialog.dismiss();
		ui(new PlanListRunnable(this, result));
	}

	/**
	 * Handles a Result that carries no plan list; the dialog is dismissed and ShowErrorRunnable
	 * receives the result.
	 */
	private void onResultLoaded(Result result) {
		progressDialog.dismiss();
		ui(new ShowErrorRunnable(this, result));
	}

	/**
	 * Stores plan and currentPlanId, which startPurchase later sends to the purchase screen. The
	 * hike views are only ever made visible here; a later call with a plan that has no hike leaves
	 * them as they were.
	 */
	private void showPlan(Plan plan) {
		// plan and currentPlanId are what startPurchase sends on; before the first call both are
		// null.
		this.plan = plan;
		this.currentPlanId = plan.getPlanId();
		//根据产品的isHike标志来确定是否显示加息信息
		if (!TextUtils.isEmpty(plan.getIsHike()) && plan.getIsHike().equals("Y")) {
			//竖向显示加息类型
			if (!TextUtils.isEmpty(plan.getRateHikeType())) {
				// Each character goes on its own line, so a type "AB" becomes "A\nB\n" and reads
				// top to bottom.
				String value = plan.getRateHikeType();
				value = stackCharsVertically(value);
				rateHikeTypeView.setText(value);
				rateHikeLayout.setVisibility(View.VISIBLE);
			}
			//加息利率
			if (!TextUtils.isEmpty(plan.getIncreaseRate())) {
				// The rate string is shown as it comes, wrapped in a sign and a percent: "1.5"
				// becomes "+1.5%".
				increaseRateView.setText("+" + plan.getIncreaseRate() + "%");
				increaseRateView.setVisibility(View.VISIBLE);
			}	
			//显示活动图片文件
			if(!TextUtils.isEmpty(plan.getActivityUrl())){
				activityImageView.setVisibility(View.VISIBLE);
				// The click listener receives the whole plan, not only its activity URL.
				activityImageView.setOnClickListener(new ActivityUrlClickListener(this, plan));
			}
		} 
		
		baseLockPeriod = plan.getBaseLockPeriod();
		//产品标签
		featuresView.setText(plan.getFeatures().replace(",", "+"));
		
		//起投金额
		minInvestView.setText(getString(R.string.money_unit,
				FormatUtil.getFormateMoney(plan.getMinInvestMoney())));
		
		//回款频率	
		withdrawalRateView.setText(plan.getWithdrawalRate());
		
		//锁定期限
		lockPeriodView.setText(getString(R.string.lock_period,
				plan.getBaseLockPeriod()));
		
		//产品总额
		totalLimitView.setText(getString(R.string.money_unit, FormatUtil
				.getFormateMoney(plan.getTotalLimit())));
		
		headCountView.setText(getString(R.string.label_open_time,
				plan.getHeadCount()));
		
		assignRatioView.setText(plan.getAssignRatio());
		
		introduceView.setText(getString(R.string.label_introduce,
				plan.getIntroduce()));
		
		lockedTime = plan.getBaseLockPeriod();
		//预期年化收益率
		showExpectedRate(plan.getExpectedRate());
		
		//新手理财
		if(FINANCE_NOVICE.equals(categoryId)){
			// The category, not the type from readExtras, has the last word on the button label.
			// Category "5" shows the plan's max invest money and the pay-now label; any other
			// category shows the total limit and the invest-now label.
			totalLimitView.setText(getString(R.string.money_unit, FormatUtil
					.getFormateMoney(plan.getMaxInvestMoney())));
			 purchaseLabelView.setText(R.string.label_pay_now);
		}else{
			//产品总额
			totalLimitView.setText(getString(R.string.money_unit, FormatUtil
					.getFormateMoney(plan.getTotalLimit())));
			 purchaseLabelView.setText(R.string.label_invest_now);
		}
	}
	
	/**
	 * Puts a newline after every char, including the last one; an empty string returns "".
	 * HBRegularListActivity has a copy of this helper.
	 */
	private String stackCharsVertically(String value) {
		char[] data = value.toCharArray();
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<data.length; ++i){
			sb.append(data[i]).append("\n");
		}
		return sb.toString();
	}

	/**
	 * A null or empty rate leaves every rate view as it was.
	 */
	private void showExpectedRate(String exepectedRate) {
		if (!TextUtils.isEmpty(exepectedRate)) {
			View divLayout = findViewById(R.id.expected_rate_divider);
			View divider = findViewById(R.id.expected_rate_to_separator);
			if (exepectedRate.contains("~")) {
				
				// For a range such as "6~8", "6" counts up in the from view with start argument 0
				// and "8" in the to view with 100. Any exception in this block hides the divider
				// layout instead of showing it.
				try {
					String[] data = exepectedRate.split("~");
					
					TextViewCountUp syCountUp1 = new TextViewCountUp(
							expectedRateFromView, data[0]);
					syCountUp1.start(0);
					TextViewCountUp syCountUp = new TextViewCountUp(
							expectedRateToView, data[1]);
					syCountUp.start(100);
					divLayout.setVisibility(View.VISIBLE);
				} catch (Exception ex) {
					divLayout.setVisibility(View.GONE);
				}
			} else if (exepectedRate.contains(">")) {
				
				// For a string such as ">6", split gives "" and "6", and only the text after the
				// sign is shown, next to the separator.
				String[] data = exepectedRate.split(">");
				expectedRateFromView.setText(data[1]);
				divider.setVisibility(View.VISIBLE);
				divLayout.setVisibility(View.GONE);
			} else {
				
				// Any other value is shown as plain text with no divider layout.
				divLayout.setVisibility(View.GONE);
				expectedRateFromView.setText(exepectedRate);	
			}
		}
	}
	
	/**
	 * 公用实名认证检查对话框
	 */
	private HBBaseDialog idCardDialog;
	
	/**
	 * Set on idCardDialog in contentView.
	 */
	private View.OnClickListener idCardDialogClickListener = new AuthClickListener2(this);
	
	/**
	 * TextUtils.equals returns false when the stored flag is null, so a missing flag shows the
	 * id-card dialog just as any value other than "Y" does. The extras carry the values that
	 * showPlan recorded, so they are null if no plan has been shown yet.
	 */
	private void startPurchase() {   
		
		if (TextUtils.equals("Y", SharedPreferencesUtil.getIdCardValidate(mContext))) {
			Intent intent = new Intent(HBFinanceDetailActivity.this, HBPurchaseActivity.class);
			intent.putExtra("INTENT_CATEGORY_ID", categoryId);
			intent.putExtra("INTENT_FIANCE_NAME_MAIN", financeName);
			intent.putExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_LOCKED_TIME", lockedTime);
			intent.putExtra(INTENT_FIANCE_PLAN_ID, currentPlanId);
			intent.putExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_PRODUCT_PLAN", plan);
			// REQUES_CODE_GOPURCHASE is what lets onActivityResult recognise the purchase screen's
			// return.
			startActivityForResult(intent, REQUES_CODE_GOPURCHASE);	
		} else {
			idCardDialog.show();
		}
	}
	
    /**
     * RESULT_CODE_PURCHASE (0x20E, which is 526) is what this screen returns after a completed
     * purchase; HBRegularListActivity tests for it.
     */
    public static final int REQUES_CODE_GOPURCHASE = 1;
	public static final int RESULT_CODE_PURCHASE = 0x20E; 
	
	@Override
	protected void onResume() {
		super.onResume();
		// The statistics start here pairs with the end call in onPause.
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
		WalletApplication.getApplication(this).DeleteAcitivity("HBFinanceDetailActivity");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode,data);
		//购买成功退出购买页面返回上一级页面
		if(requestCode == REQUES_CODE_GOPURCHASE && resultCode == RESULT_OK) {
			this.setResult(RESULT_CODE_PURCHASE);
			this.finish();
		} 
		else if (requestCode == 11) {
			// Request code 11 reruns startPurchase, so the id-card flag is read again on return.
			startPurchase();
		} 
	}
	
	private void requestIdAuthState() {
		progressDialog.show();
		executeRequest(new AuthStateTask3(this, "", 0, ""));
	}
	
	/**
	 * Neither this handler nor onIdAuthStateLoaded touches progressDialog; each only wraps its
	 * entity in a runnable for ui.
	 */
	private void onNoviceResultLoaded(NoviceResult result) {
		ui(new NoviceResultRunnable(this, result));
	}  
	
	
	private void onIdAuthStateLoaded(IDAuthStateEntity entity) {
			ui(new SaveAuthEntityRunnable(this, entity));
	}
}
