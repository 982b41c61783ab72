/*
 * Runs the purchase screen for a finance product: the user picks a plan period, a return type and
 * an amount, and the screen shows how that amount splits between the account balance and a bank
 * payment. Network work runs through executeRequest with tasks from the unnamed package, and their
 * results come back through the public static dispatch and accessor methods, which read or write
 * this activity's private state. Each dispatch method hands its data to a ui(...) runnable. State
 * such as plan, returnBank, balance, joinMoney and type is shared between these callbacks and the
 * click handlers. A valid submit passes everything to HBSureJoinActivity, and a
 * RESULT_CODE_PURCHASE_OK result closes this screen.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.entity.ProductionContractResult;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.CalculateUntil;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.StringUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;
import com.valdafen.houbankfinance.views.HBEditText;
import com.valdafen.houbankfinance.views.HBPlansGridView;

import java.io.Serializable;
import java.util.List;

import unnamed.PurchaseBankUpdater;
import unnamed.FetchPurchaseBalanceTask;
import unnamed.PurchaseFailureNotifier;
import unnamed.PurchaseInitRunnable;
import unnamed.PurchaseAmountWatcher;
import unnamed.FetchProductionContractTask;
import unnamed.PurchaseFailRunnable;
import unnamed.ShowAgreementRunnable;
import unnamed.FetchRegularPlanTask;
import unnamed.PurchaseErrorRunnable;
import unnamed.PlanListLoadedRunnable;
import unnamed.PlanTabSwitchListener;
import unnamed.FetchAuthStateTask;
import unnamed.AuthStateLoadedRunnable;
import unnamed.FetchReturnBankTask;
import unnamed.ReturnBankErrorRunnable;
import unnamed.PurchasePlanSelectedListener;

/**
 * Activity that listens for clicks on every tappable row, radio and button wired in contentView,
 * and sends them to onClick.
 */
public class HBPurchaseActivity extends BaseDialogActivity implements View.OnClickListener {

	/**
	 * Return-type codes written into type and passed to the confirm screen; cycleTypeIndex maps
	 * the keys "1", "2" and "3" to these, and any other key to 0.
	 */
	public static final int RETURN_TYPE_CIRCLE_RETURN = 1;
	public static final int RETURN_TYPE_MOTH_BENEFIT = 2;
	public static final int RETURN_TYPE_MOTH_RETURN = 3;

	public static final String EXTRA_NON_PAY = "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_NON_PAY";
	public static final String INTENT_FIANCE_NAME_MAIN = "INTENT_FIANCE_NAME_MAIN";
	public static final String INTENT_CATEGORY_ID = "INTENT_CATEGORY_ID";

	public static final String TAG = "PurchaseActivity2";

	/**
	 * One request code is shared by the card picker, the card list and the confirm screen, so
	 * onActivityResult tells them apart only by result code and extras.
	 */
	public static final int REQUEST_CODE_PURCHASE = 1;
	/**
	 * A result code that closes this screen with RESULT_OK whatever request it answers.
	 */
	public static final int RESULT_CODE_PURCHASE_OK = 2;

	public static final String EXTRA_PURCHASE_AGAIN_MONEY = "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_PURCHASE_AGAIN_MONEY";
	
	/**
	 * Page shown by showWebPage, under the tip title, when see_bank_limit_tv is tapped.
	 */
	public static final String URL_BAKN_LIMIT = "http://www.bank-limit.example/app/bank/index.html";

	/**
	 * 默认套餐
	 */
	
	public static final String EXTRA_PRODUCT_PLAN = "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_PRODUCT_PLAN";

	public static final String EXTRA_LOCKED_TIME = "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_LOCKED_TIME";

	public static final String EXTRA_RETURN_BANK = "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_RETURN_BANK";
	
	public static final String EXTRA_IS_BINDING_CARD = "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_IS_BINDING_CARD";

	private AQuery query;

	private HBProgressDialog progressDialog;

	/**
	 * 可使用金额
	 */
	private double balance;

	/**
	 * Return type sent as EXTRA_RETURN_TYPE; it is one of the RETURN_TYPE_* codes, or 0 when the
	 * cycle key is not recognised.
	 */
	public int type;

	/**
	 * Set from outside through setAuthState; submit refuses to continue while it is null.
	 */
	private IDAuthStateEntity authState;

	/**
	 * Amount text as entered, written from outside through setJoinMoney; it may be null or
	 * unparsable, and the submit checks handle both cases.
	 */
	private String joinMoney;

	/**
	 * Plan that is currently chosen, taken first from EXTRA_PRODUCT_PLAN and then replaced by
	 * showPlans or the static setters.
	 */
	private Plan plan;

	/**
	 * Card that receives the returns; showReturnBank and onActivityResult replace it, and submit
	 * needs both its bank name and its card number.
	 */
	private ReturnBank returnBank;

	/**
	 * 是否要使用余额
	 */
	private boolean useBalance = true;

	/**
	 * Last non-empty plan list; its order matches the spinner labels, so a spinner position
	 * indexes straight into it.
	 */
	private List<Plan> plans;

	/**
	 * 理财名称
	 */
	private String financeName;

	/**
	 * 期限选择
	 */
	private Spinner periodSpinner;

	/**
	 * 周期循环类型
	 * 
	 */
	private String[] cycleTypes;

	// 供 unnamed 包中的回调类访问本页面的状态和方法
	public static double setBalance(HBPurchaseActivity activity, double balance) {
		// Each setter returns the value it stored, so a caller can assign and use the value in a
		// single expression.
		activity.balance = balance;
		return balance;
	}

	/**
	 * Same effect as setSelectedPlan; both of them replace the current plan without redrawing
	 * anything.
	 */
	public static Plan setPlan(HBPurchaseActivity activity, Plan plan) {
		activity.plan = plan;
		return plan;
	}

	public static HBEditText setAmountEdit(HBPurchaseActivity activity, HBEditText amountEdit) {
		activity.amountEdit = amountEdit;
		return amountEdit;
	}

	public static String setJoinMoney(HBPurchaseActivity activity, String joinMoney) {
		activity.joinMoney = joinMoney;
		return joinMoney;
	}

	public static List<Plan> getPlans(HBPurchaseActivity activity) {
		return activity.plans;
	}

	public static void dispatchResult(HBPurchaseActivity activity, Result result) {
		activity.postResult(result);
	}

	public static void callPostPlanList(HBPurchaseActivity activity, QueryResultPlanDetailList list) {
		activity.postPlanList(list);
	}

	public static void dispatchBalance(HBPurchaseActivity activity, BalanceMoney money) {
		activity.postBalance(money);
	}

	public static void dispatchAuthState(HBPurchaseActivity activity, IDAuthStateEntity entity) {
		activity.postAuthState(entity);
	}

	public static void dispatchContract(HBPurchaseActivity activity, ProductionContractResult result) {
		activity.postContract(result);
	}

	public static void dispatchReturnBank(HBPurchaseActivity activity, ReturnBank bank) {
		activity.postReturnBank(bank);
	}

	public static void dispatchPlans(HBPurchaseActivity activity, List<Plan> list) {
		activity.showPlans(list);
	}

	/**
	 * Same effect as setSelectionFlag; while the flag is true, restoreCycleSelection may preselect
	 * the return type saved in EXTRA_NON_PAY.
	 */
	public static boolean setRestoreSelection(HBPurchaseActivity activity, boolean restoreSelection) {
		activity.restoreSelection = restoreSelection;
		return restoreSelection;
	}

	public static IDAuthStateEntity setAuthState(HBPurchaseActivity activity, IDAuthStateEntity authState) {
		activity.authState = authState;
		return authState;
	}

	public static Plan getPlan(HBPurchaseActivity activity) {
		return activity.plan;
	}

	public static void dispatchReturnBankError(HBPurchaseActivity activity, Result result) {
		activity.postReturnBankError(result);
	}

	/**
	 * Redraws the cycle options and the income for the given plan; it does not assign plan, so the
	 * income shown comes from the plan field.
	 */
	public static void applyPlan(HBPurchaseActivity activity, Plan plan) {
		activity.showPlanDetail(plan);
	}

	/**
	 * updateBank and applyReturnBank both call showReturnBank, which also stores the bank in
	 * returnBank.
	 */
	public static void updateBank(HBPurchaseActivity activity, ReturnBank bank) {
		activity.showReturnBank(bank);
	}

	public static void triggerBalanceRequest(HBPurchaseActivity activity) {
		activity.requestBalance();
	}

	public static void dispatchBalanceError(HBPurchaseActivity activity, Result result) {
		activity.postBalanceError(result);
	}

	public static HBProgressDialog getProgressDialog(HBPurchaseActivity activity) {
		return activity.progressDialog;
	}

	public static void dispatchContractError(HBPurchaseActivity activity, Result result) {
		activity.postContractError(result);
	}

	public static void triggerReturnBankRequest(HBPurchaseActivity activity) {
		activity.requestReturnBank();
	}

	/**
	 * triggerPlansRequest and refreshPlans both start the plan request, and that request ends in
	 * requestBalance through showPlans.
	 */
	public static void triggerPlansRequest(HBPurchaseActivity activity) {
		activity.requestPlans();
	}

	public static HBEditText getAmountEdit(HBPurchaseActivity activity) {
		return activity.amountEdit;
	}

	public static String getJoinMoney(HBPurchaseActivity activity) {
		return activity.joinMoney;
	}

	public static TextView getIncomeView(HBPurchaseActivity activity) {
		return activity.incomeView;
	}

	public static void triggerButtonState(HBPurchaseActivity activity) {
		activity.refreshSubmitButton();
	}

	public static void applyReturnBank(HBPurchaseActivity activity, ReturnBank bank) {
		activity.showReturnBank(bank);
	}

	public static void refreshPlans(HBPurchaseActivity activity) {
		activity.requestPlans();
	}

	public static Plan setSelectedPlan(HBPurchaseActivity activity, Plan plan) {
		activity.plan = plan;
		return plan;
	}

	public static boolean setSelectionFlag(HBPurchaseActivity activity, boolean restoreSelection) {
		activity.restoreSelection = restoreSelection;
		return restoreSelection;
	}

	public static ReturnBank getReturnBank(HBPurchaseActivity activity) {
		return activity.returnBank;
	}

	@Override
	protected void registerDialogs() {
		// The dialog must exist before onCreate returns, because requestAuthState calls
		// progressDialog.show() right after super.onCreate.
		progressDialog = new HBProgressDialog(this,
				1, R.string.mian_loading);
		registerDialog(progressDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(3);
		// Shows the progress dialog and starts the auth-state request; authState stays null until
		// a callback sets it.
		requestAuthState();
		// Registered under TAG; onDestroy removes the same key.
		WalletApplication.getApplication(this).addActivity(TAG, this);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.hb_activity_account_purchase);
		
		// A plan passed in by the caller is used until showPlans replaces it with one from the
		// fetched list.
		Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_PRODUCT_PLAN);
		if (serializableExtra!=null) {
			plan = (Plan) serializableExtra;			
		}

		periodSpinner = (Spinner) getView(R.id.plan_spinner);
		periodSpinner.setOnItemSelectedListener(new PurchasePlanSelectedListener(this));

		query = new AQuery(this);

		query.id(R.id.return_circle_return_rb).clicked(this)
				.id(R.id.return_mouths_benefit_rb).clicked(this)
				.id(R.id.see_bank_limit_tv).clicked(this)
				.id(R.id.return_month_return_rb).clicked(this)
				.id(R.id.return_cycle_rb).clicked(this)
				.id(R.id.choose_bank_ll).clicked(this)
				.id(R.id.seecard_iv).clicked(this)
				.id(R.id.nav_next_iv).clicked(this)
				.id(R.id.investment_bt).clicked(this)
				.id(R.id.agreement_tv).clicked(this)
				.id(R.id.return_bank_rlayout).clicked(this);
		// The submit button starts enabled, which matches nav_next_iv also starting selected just
		// below; refreshSubmitButton keeps the two in step afterwards.
		query.id(R.id.investment_bt).enabled(true);
		query.id(R.id.see_bank_limit_tv).getTextView().getPaint()
				.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// seecard_iv starts selected to match useBalance starting true.
		query.id(R.id.seecard_iv).getView().setSelected(true);
		query.id(R.id.nav_next_iv).getView().setSelected(true);
		
		amountEdit = (HBEditText) findViewById(R.id.invest_et);
		// Every edit of the amount goes through amountWatcher; a field initializer has already
		// created it by the time contentView runs.
		amountEdit.getEdit().addTextChangedListener(amountWatcher);
		amountEdit.noicon();

		Intent intent = getIntent();

		if (intent.hasExtra(INTENT_FIANCE_NAME_MAIN)) {
			financeName = intent.getStringExtra(INTENT_FIANCE_NAME_MAIN);
		}
		// When both extras are present, the name from EXTRA_NON_PAY replaces the one from
		// INTENT_FIANCE_NAME_MAIN.
		if (getIntent().hasExtra(EXTRA_NON_PAY)) {
			NoPayStateEntity noPayEntity = (NoPayStateEntity) getIntent().getSerializableExtra(EXTRA_NON_PAY);
			financeName = noPayEntity.getFiance_name();
		}

		query.id(R.id.finance_name_tv_main).text(financeName);
		incomeView = (TextView) findViewById(R.id.income_tv_main);

		// The red span starts at character 6 and covers 4 characters, which is the length of the
		// placeholder "0.00".
		incomeView.setText(TextStyleUtil
				.getColorSpan(getString(R.string.hb_purchase_income_title, "0.00"),
						R.color.textColor_red, getApplicationContext(), 6, 6 + 4));

		bankLimitView = (TextView) findViewById(R.id.bank_limit_tv);
	}

	private TextView incomeView;

	/**
	 * Shows or hides the bank row; it follows useBalance.
	 */
	private void setBankVisible(boolean visible) {
		query.id(R.id.bank_type_rlayout).visibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Default true; showPlans sets it to true again each time a non-empty list arrives.
	 */
	private boolean restoreSelection = true;

	/**
	 * Copies bindingCard into useBalance, so a card result without EXTRA_IS_BINDING_CARD leaves
	 * paying from the balance switched on.
	 */
	private void applyBindingCard() {
		useBalance = bindingCard;
		setBankVisible(useBalance);
		query.id(R.id.seecard_iv).getView().setSelected(useBalance);
		query.id(R.id.seecard_iv).getView().setEnabled(useBalance);
	}

	/**
	 * Last value of EXTRA_IS_BINDING_CARD from the card screens; it is read only by
	 * applyBindingCard.
	 */
	private boolean bindingCard = true;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The four return-type cases work the same way: a tap on a radio that is already selected
		// does nothing, otherwise the tapped one is selected, the other three are cleared and type
		// is taken from the matching position in cycleTypes.
		case R.id.return_circle_return_rb: {
			View compoundButton1 = query.id(R.id.return_circle_return_rb).getView();
			if (!compoundButton1.isSelected()) {
				compoundButton1.setSelected(true);
				query.id(R.id.return_mouths_benefit_rb).getView().setSelected(false);
				query.id(R.id.return_month_return_rb).getView().setSelected(false);
				query.id(R.id.return_cycle_rb).getView().setSelected(false);
				type = cycleTypeIndex(cycleTypes[0]);
			}
		}
			break;
		case R.id.return_mouths_benefit_rb: {
			View compoundButton2 = query.id(R.id.return_mouths_benefit_rb).getView();
			if (!compoundButton2.isSelected()) {
				compoundButton2.setSelected(true);
				query.id(R.id.return_circle_return_rb).getView().setSelected(false);
				query.id(R.id.return_month_return_rb).getView().setSelected(false);
				query.id(R.id.return_cycle_rb).getView().setSelected(false);
				type = cycleTypeIndex(cycleTypes[1]);
			}
		}
			break;
		case R.id.return_month_return_rb: {
			View compoundButton3 = query.id(R.id.return_month_return_rb).getView();
			if (!compoundButton3.isSelected()) {
				compoundButton3.setSelected(true);
				query.id(R.id.return_circle_return_rb).getView().setSelected(false);
				query.id(R.id.return_mouths_benefit_rb).getView().setSelected(false);
				query.id(R.id.return_cycle_rb).getView().setSelected(false);
				type = cycleTypeIndex(cycleTypes[2]);
			}
		}
			break;
		case R.id.return_cycle_rb: {
			View compoundButton4 = query.id(R.id.return_cycle_rb).getView();
			if (!compoundButton4.isSelected()) {
				compoundButton4.setSelected(true);
				query.id(R.id.return_circle_return_rb).getView().setSelected(false);
				query.id(R.id.return_mouths_benefit_rb).getView().setSelected(false);
				query.id(R.id.return_month_return_rb).getView().setSelected(false);
				type = cycleTypeIndex(cycleTypes[3]);			
			}
		}
			break;
		case R.id.return_bank_rlayout:
			// The card list opens only when a named card is shown; otherwise the choose_bank_ll
			// row is the visible way in.
			if (returnBank != null
					&& !TextUtils.isEmpty(returnBank.getBank_name())) {
				Intent intent = new Intent(this, MyBankCardsActivity.class);
				intent.putExtra("com.valdafen.houbankfinance.ui.account.MyBankCardsActivity.EXTRA_SELECT_CARD_NUMBER",
						returnBank.getCard_number());
				startActivityForResult(intent, REQUEST_CODE_PURCHASE);
			}
			break;
		case R.id.see_bank_limit_tv:
			showWebPage(getString(R.string.dialog_title_tip), URL_BAKN_LIMIT);
			break;
		case R.id.seecard_iv: {
			View seecard_iv = query.id(R.id.seecard_iv).getView();
			// Flips the balance option from its current selected state; for example, a selected
			// icon becomes unselected, useBalance becomes false and the bank row is hidden.
			useBalance = !query.id(R.id.seecard_iv).getView().isSelected();
			seecard_iv.setSelected(useBalance);
			setBankVisible(useBalance);	
		}
			break;
		case R.id.investment_bt:
			// Range checks come first. A null or unparsable joinMoney, or a null plan, throws
			// here, and the error is logged and falls through to the checks below.
			try {
				Double valueOf = Double.valueOf(joinMoney);
				// An empty maximum means there is no upper limit. The minimum has no such guard
				// and is always parsed.
				if (!TextUtils.isEmpty(plan.getMaxInvestMoney())){
					if (valueOf > Double.parseDouble(plan.getMaxInvestMoney())) {
						fail(getString(R.string.hb_purchase_max_limit_text, FormatUtil.getFormateMoney(plan.getMaxInvestMoney())));
						break;
					}
				}
				if (valueOf < Double.parseDouble(plan.getMinInvestMoney())) {
					fail(getString(R.string.hb_purchase_min_limit_text, FormatUtil.getFormateMoney(plan.getMinInvestMoney())));
					break;
				}
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}

			// These checks fail on an amount that is empty or not numeric, with the same message
			// in both cases.
			if (TextUtils.isEmpty(joinMoney)) {
				fail(R.string.house_not_input_invest_money);
				break;
			}
			try {
				Double.parseDouble(joinMoney);
			} catch (NumberFormatException e) {
				fail(R.string.house_not_input_invest_money);
				break;
			}

			// Each of these values comes from an earlier load; submitting before any of them
			// arrives fails with the generic error.
			if (plan == null || authState == null || returnBank == null) {
				fail(R.string.message_error_unknow);
				return;
			}

			if (TextUtils.isEmpty(returnBank.getBank_name())
					|| TextUtils.isEmpty(returnBank.getCard_number())) {
				fail(R.string.user_result_bank_null);
				return;
			}

			Intent intent2 = new Intent(this, HBSureJoinActivity.class);
			intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PLAN", plan);
			intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_AUTH_NAME", authState);
			intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_RETURN_TYPE", type);
			intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_JION_MONEY", joinMoney);
			intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_RETURN_BANK",
					returnBank);
			// "Y" when the balance is to be used and "N" otherwise, taken from the balance toggle
			// at the moment of submit.
			intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PAYWAY", useBalance ? "Y"
					: "N");
			intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_FINACEID",
					getIntent().getStringExtra(INTENT_CATEGORY_ID));
			intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_FINANCE_NAME",
					financeName);

			if (getIntent().hasExtra(EXTRA_NON_PAY)) {
				NoPayStateEntity nopay = (NoPayStateEntity) getIntent().getSerializableExtra(EXTRA_NON_PAY);
				intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_NOPAY", nopay);
			}

			// Bank payment is chosen when the balance is switched off or is too small. For
			// example, with a balance of 500 and an amount of 800 the bank is used even while
			// useBalance is true; with an amount of 300 the balance is used.
			if (!useBalance || balance < Double.valueOf(joinMoney)) {
				Log.e(TAG, "pay by bank");
				intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_LIANLIAN", true);
			} else {
				Log.e(TAG, "pay by balance");
				intent2.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_LIANLIAN", false);
			}

			startActivityForResult(intent2, REQUEST_CODE_PURCHASE);

			break;
		case R.id.choose_bank_ll:
			startActivityForResult(new Intent(
					this, HBCardActivity.class), REQUEST_CODE_PURCHASE);
			break;
		case R.id.nav_next_iv:
			// Toggles the agreement tick, and the submit button's enabled state follows it.
			boolean isSelected = query.id(R.id.nav_next_iv).getView().isSelected();
			query.id(R.id.nav_next_iv).getView().setSelected(!isSelected);
			refreshSubmitButton();
			break;
		case R.id.agreement_tv:
			requestContract();
			break;
		}

	}

	private void requestPlans() {
		progressDialog.setmMessage(getString(R.string.plans_loading_plans));
		// Fetches the plan list; its result reaches showPlans through dispatchPlans.
		executeRequest(new FetchRegularPlanTask(this, "", 0, ""));
	}

	/**
	 * Posts a failed result to the UI thread through PurchaseErrorRunnable.
	 */
	private void postResult(Result what) {
		this.ui(new PurchaseErrorRunnable(this, what));
	}

	private void postPlanList(QueryResultPlanDetailList entity) {
		this.ui(new PlanListLoadedRunnable(this, entity));
	}

	private void showPlans(List<Plan> plans) {
		// A null or empty list keeps the previous plans and selection. requestBalance still runs, so
		// the balance is fetched either way.
		if (plans != null && plans.size() > 0) {
			this.plans = plans;

			// One label per plan, in list order, so the spinner position and the index into plans
			// always refer to the same plan.
			periodSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.wallet_spinner_item_tv,
					toPeriodLabels(this.plans)));

			// The first plan is the default; the extra lookups below may replace it in the
			// multi-plan branch.
			plan = plans.get(0);

			restoreSelection = true;
			showPlanDetail(plan);
			// With a single plan there is nothing to pick, so the spinner is hidden and a fixed
			// period title is shown instead; EXTRA_LOCKED_TIME takes priority over the plan's own
			// period.
			if (plans.size() == 1) {
				periodSpinner.setVisibility(View.GONE);
				query.id(R.id.plan_choose_ll).visibility(View.GONE);
				if (getIntent().hasExtra(EXTRA_LOCKED_TIME)) {
					query.id(R.id.item_select_tittle_icon_tv).visibility(View.VISIBLE).text(
							getString(R.string.plan_result_period,
									getIntent().getStringExtra(EXTRA_LOCKED_TIME)));
				} else {
					query.id(R.id.item_select_tittle_icon_tv).visibility(View.VISIBLE).text(
							getString(R.string.plan_result_period, plan.getBaseLockPeriod()));
				}

			} else {
				periodSpinner.setVisibility(View.VISIBLE);
				query.id(R.id.item_select_tittle_icon_tv).visibility(View.GONE);
				query.id(R.id.plan_choose_ll).visibility(View.VISIBLE);

				// A plan saved in EXTRA_NON_PAY overrides EXTRA_LOCKED_TIME because it is applied
				// second. A period with no match falls back to index 0.
				if (getIntent().hasExtra(EXTRA_LOCKED_TIME)) {
					plan = plans.get(findPlanIndex(plans, getIntent().getStringExtra(EXTRA_LOCKED_TIME)));
					periodSpinner.setSelection(findPlanIndex(plans, getIntent().getStringExtra(EXTRA_LOCKED_TIME)));
				}
				if (getIntent().hasExtra(EXTRA_NON_PAY)) {
					plan = plans.get(findPlanIndex(plans, ((NoPayStateEntity) getIntent().getSerializableExtra(EXTRA_NON_PAY)).getLocked_time()));
					periodSpinner.setSelection(findPlanIndex(plans, ((NoPayStateEntity) getIntent().getSerializableExtra(EXTRA_NON_PAY)).getLocked_time()));
				}

				// Redraws the options because plan may have changed since the first showPlanDetail
				// call above.
				restoreSelection = true;
				showPlanDetail(plan);
			}
		}
		requestBalance();
	}

	private void requestAuthState() {
		progressDialog.show();
		this.executeRequest(new FetchAuthStateTask(this, "", 0, ""));
	}

	private void postAuthState(IDAuthStateEntity entity) {
		this.ui(new AuthStateLoadedRunnable(this, entity));
	}

	/**
	 * Only changes the dialog message before the request is sent; the dialog is not shown here.
	 */
	private void requestReturnBank() {
		progressDialog.setmMessage(getString(R.string.calulating_income));
		this.executeRequest(new FetchReturnBankTask(this, "", 0, ""));
	}

	private void postReturnBankError(Result what) {
		this.ui(new ReturnBankErrorRunnable(this, what));
	}

	private void postReturnBank(ReturnBank bank) {
		this.ui(new PurchaseBankUpdater(this, bank));
	}

	/**
	 * 初始化可用金额
	 */
	private void requestBalance() {
		progressDialog.setmMessage(getString(R.string.calulating_investable_amount));
		this.executeRequest(new FetchPurchaseBalanceTask(this, "", 0, ""));
	}

	private void postBalanceError(Result what) {
		this.ui(new PurchaseFailureNotifier(this, what));
	}

	private void postBalance(BalanceMoney result) {
		this.ui(new PurchaseInitRunnable(this, result));
	}

	/**
	 * Splits the amount typed against balance into three figures: paid from the balance, still to
	 * pay and the balance left. For example, with a balance of 500 an input of "800" gives 500,
	 * 300 and 0.00, and an input of "200" gives 200, 0.00 and 300. Empty input shows the whole
	 * balance as left and zeros elsewhere. Non-numeric input is logged and the display is left
	 * unchanged.
	 */
	public void calculateBalance(String sInput) {
		try {

			if (TextUtils.isEmpty(sInput)) {
				query.id(R.id.caft_balance_tv)
						.text(FormatUtil.getFormateMoney(String.valueOf(balance))).id(R.id.need_pay_tv).text("0.00")
						.id(R.id.invest_tv).text("0.00");
				return;
			}

			double budget = Double.valueOf(sInput);

			query.id(R.id.invest_tv)
					.text(FormatUtil.getFormateMoney(String.valueOf((budget <= balance ? budget
							: balance))))
					.id(R.id.need_pay_tv)
					.text((budget <= balance ? "0.00"
							: FormatUtil.getFormateMoney(String.valueOf((budget - balance)))))
					.id(R.id.caft_balance_tv)
					.text(FormatUtil.getFormateMoney((budget <= balance ? String.valueOf(balance - budget)
							: "0.00")));
		} catch (NumberFormatException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * 显示选中套餐的详情
	 * 
	 * @param entity
	 */
	private void showPlanDetail(Plan entity) {
		// The field must be assigned before showCycleOptions runs, because restoreCycleSelection
		// reads cycleTypes from the field and not from its parameter.
		cycleTypes = splitCycleTypes(entity.getCycleMatchType());

		showCycleOptions(cycleTypes, 0);
		// The income is worked out from joinMoney and the plan field, not from entity; every
		// caller shown sets plan to entity beforehand. The red span then covers the whole income
		// string, starting at character 6.
		String calculateIncome = CalculateUntil.calculateIncome(joinMoney, plan.getExpectedRate(), plan.getBaseLockPeriod());
		incomeView.setText(TextStyleUtil.getColorSpan(getString(R.string.hb_purchase_income_title, calculateIncome), R.color.textColor_red, getApplicationContext(), 6, 6 + calculateIncome.length()));
	}

	private void requestContract() {
		// Unlike the other loaders, this one shows the dialog itself, since it is started by a tap
		// on the agreement text and not from the load chain.
		progressDialog.setmMessage(getString(R.string.hb_purchase_purchasing));
		progressDialog.show();
		this.executeRequest(new FetchProductionContractTask(this, "", 0, ""));
	}

	private void postContractError(Result what) {
		this.ui(new PurchaseFailRunnable(this, what));
	}

	private void postContract(ProductionContractResult entity) {
		this.ui(new ShowAgreementRunnable(this, entity));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Checked before the request code, so this result closes the screen whichever child
		// activity sent it.
		if (resultCode == RESULT_CODE_PURCHASE_OK) {
			setResult(RESULT_OK);
			finish();
		} else if (requestCode == REQUEST_CODE_PURCHASE) {
			if (resultCode == RESULT_OK) {
				// The order matters. showReturnBank stores the card, then the split is recomputed,
				// then applyBindingCard applies bindingCard to the balance toggle.
				returnBank = (ReturnBank) data.getSerializableExtra("com.valdafen.houbankfinance.ui.card.CardActivity.EXTRA_RETURN_BANK");
				bindingCard = data.getBooleanExtra(EXTRA_IS_BINDING_CARD, true);
				showReturnBank(returnBank);
				// Recomputes the amount split so that the figures on screen are refreshed after
				// returning from the card screen.
				calculateBalance(amountEdit.getText().toString());
				applyBindingCard();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onEventStart and onEventEnd are called in pairs, from onResume and onPause.
		StatisticalHelp.onEventStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}

	private void refreshSubmitButton() {
		// Enables submit only while the agreement tick (nav_next_iv) is selected.
		if (query.id(R.id.nav_next_iv).getView().isSelected()) {
			query.id(R.id.investment_bt).enabled(true);
		} else {
			query.id(R.id.investment_bt).enabled(false);
		}
	}

	/**
	 * 显示用户的银行卡
	 * 
	 * @param bank
	 */
	private void showReturnBank(ReturnBank bank) {
		returnBank = bank;
		// Any earlier limit text is hidden first, so a card with no limit never shows the limit of
		// the previous card.
		bankLimitView.setVisibility(View.INVISIBLE);
		findViewById(R.id.bank_limit_ll).setVisibility(View.GONE);

		// A null card, or one with no bank name, shows the choose-card row instead of the card
		// details.
		if (returnBank == null) {
			query.id(R.id.return_bank_rlayout).visibility(View.GONE).id(R.id.choose_bank_ll).visibility(View.VISIBLE);
		} else {
			if (!TextUtils.isEmpty(bank.getBank_name())) {
				query.id(R.id.return_bank_rlayout).visibility(View.VISIBLE).id(R.id.choose_bank_ll)
						.visibility(View.GONE).id(R.id.name_tx).text(getString(R.string.purchase_account_name))
						.id(R.id.return_bank_tv)
						.text(returnBank.getBank_name() + getString(R.string.hb_withdraw_your_credit_card, StringUtil.getTailNumber(returnBank.getCard_number())));

				String limit = returnBank.getBankLimit();

				if (!TextUtils.isEmpty(limit)) {
					bankLimitView.setVisibility(View.VISIBLE);
					findViewById(R.id.bank_limit_ll).setVisibility(View.VISIBLE);

					String formateMoney = FormatUtil.getFormateMoney(limit);

					// The red span starts at character 7 and covers exactly the formatted limit.
					bankLimitView.setText(TextStyleUtil.getColorSpan(
									getString(R.string.dialog_message_purchase_limit, formateMoney),
									R.color.textColor_red, getApplicationContext(), 7, 7 + formateMoney.length()));
				}

			} else {
				query.id(R.id.return_bank_rlayout).visibility(View.GONE).id(R.id.choose_bank_ll).visibility(View.VISIBLE);
			}
			// Runs only for a non-null bank; a null bank leaves the submit state as it was.
			refreshSubmitButton();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(TAG);
	}

	/**
	 * 输入投资额选项
	 */
	private HBEditText amountEdit;

	/**
	 * Adds the 天 suffix to each plan's base lock period; for example, periods "30" and "90" become
	 * "30天" and "90天".
	 */
	private String[] toPeriodLabels(List<Plan> list) {
		String[] labels = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			labels[i] = list.get(i).getBaseLockPeriod() + "天";
		}
		return labels;
	}

	/**
	 * Removes the commas, then turns each remaining character into one key; for example, "1,2,3"
	 * becomes ["1", "2", "3"]. Each key is a single character, so a null string would throw at the
	 * replace call.
	 */
	private String[] splitCycleTypes(String cycleTypes) {
		cycleTypes = cycleTypes.replace(",", "");
		String[] labels = new String[cycleTypes.length()];
		for (int i = 0; i < cycleTypes.length(); i++) {
			labels[i] = String.valueOf(cycleTypes.charAt(i));
		}
		return labels;
	}

	/**
	 * Clears all four radios, then shows as many radio groups as there are keys. With 2 to 4 keys
	 * restoreCycleSelection picks the selected radio; with one key no radio is selected, but type
	 * is still set from it. Any other count leaves the visibility and type unchanged. The
	 * selection parameter is not read.
	 */
	private void showCycleOptions(String[] cycleTypes, int selection) {

		query.id(R.id.return_circle_return_rb).getView().setSelected(false);
		query.id(R.id.return_mouths_benefit_rb).getView().setSelected(false);
		query.id(R.id.return_month_return_rb).getView().setSelected(false);
		query.id(R.id.return_cycle_rb).getView().setSelected(false);

		switch (cycleTypes.length) {
		case 1:
			query.id(R.id.radiogroup2_ll).visibility(View.GONE);
			query.id(R.id.radiogroup3_rl).visibility(View.GONE);
			query.id(R.id.radiogroup4_rl).visibility(View.GONE);
			query.id(R.id.circle_return_tv).text(cycleLabel(cycleTypes[0]));
			type = cycleTypeIndex(cycleTypes[0]);
			break;
		case 2:
			query.id(R.id.radiogroup1_ll).visibility(View.VISIBLE);
			query.id(R.id.radiogroup2_ll).visibility(View.VISIBLE);
			query.id(R.id.radiogroup3_rl).visibility(View.GONE);
			query.id(R.id.radiogroup4_rl).visibility(View.GONE);

			query.id(R.id.circle_return_tv).text(cycleLabel(cycleTypes[0]));
			query.id(R.id.mouth_benefit_tv).text(cycleLabel(cycleTypes[1]));
			restoreCycleSelection();
			break;
		case 3:
			query.id(R.id.radiogroup4_rl).visibility(View.GONE);
			query.id(R.id.radiogroup1_ll).visibility(View.VISIBLE);
			query.id(R.id.radiogroup2_ll).visibility(View.VISIBLE);
			query.id(R.id.radiogroup3_rl).visibility(View.VISIBLE);

			query.id(R.id.circle_return_tv).text(cycleLabel(cycleTypes[0]));
			query.id(R.id.mouth_benefit_tv).text(cycleLabel(cycleTypes[1]));
			query.id(R.id.month_return_tv).text(cycleLabel(cycleTypes[2]));
			restoreCycleSelection();
			break;
		case 4:
			query.id(R.id.radiogroup1_ll).visibility(View.VISIBLE);
			query.id(R.id.radiogroup2_ll).visibility(View.VISIBLE);
			query.id(R.id.radiogroup3_rl).visibility(View.VISIBLE);
			query.id(R.id.radiogroup4_rl).visibility(View.VISIBLE);

			query.id(R.id.circle_return_tv).text(cycleLabel(cycleTypes[0]));
			query.id(R.id.mouth_benefit_tv).text(cycleLabel(cycleTypes[1]));
			query.id(R.id.month_return_tv).text(cycleLabel(cycleTypes[2]));
			query.id(R.id.cycle_term_ll).text(cycleLabel(cycleTypes[3]));
			restoreCycleSelection();
			break;
		}
	}

	/**
	 * Maps "3", "2" and "1" to their return-type labels; any other key gives an empty label.
	 */
	private String cycleLabel(String key) {
		if (TextUtils.equals(String.valueOf(3), key)) {
			return getString(R.string.cycle_type_month_return);
		} else if (TextUtils.equals(String.valueOf(2), key)) {
			return getString(R.string.cycle_type_mouth_benefit);
		} else if (TextUtils.equals(String.valueOf(1), key)) {
			return getString(R.string.cycle_type_circle_return);
		} else {
			return "";
		}
	}

	/**
	 * 将周期类型映射为还款方式，未知类型返回 0
	 * 
	 * @param key
	 * @return
	 */
	private int cycleTypeIndex(String key) {
		if (TextUtils.equals(String.valueOf(3), key)) {
			return RETURN_TYPE_MOTH_RETURN;
		} else if (TextUtils.equals(String.valueOf(2), key)) {
			return RETURN_TYPE_MOTH_BENEFIT;
		} else if (TextUtils.equals(String.valueOf(1), key)) {
			return RETURN_TYPE_CIRCLE_RETURN;
		} else {
			return 0;
		}
	}

	/**
	 * Preselects the radio whose key matches the circle type saved in EXTRA_NON_PAY, as long as
	 * restoreSelection is true. The length checks keep positions 2 and 3 inside the array. With no
	 * match, no extra or the flag off, the first radio is selected. For example, with keys ["1",
	 * "3"] and a saved type "3", the second radio is chosen and type becomes
	 * RETURN_TYPE_MOTH_RETURN.
	 */
	private void restoreCycleSelection() {
		if (restoreSelection && getIntent().hasExtra(EXTRA_NON_PAY) && TextUtils.equals(cycleTypes[0], ((NoPayStateEntity) getIntent().getSerializableExtra(EXTRA_NON_PAY)).getCircleType())) {
			query.id(R.id.return_circle_return_rb).getView().setSelected(true);
			type = cycleTypeIndex(cycleTypes[0]);
		} else if (restoreSelection && getIntent().hasExtra(EXTRA_NON_PAY) && TextUtils.equals(cycleTypes[1], ((NoPayStateEntity) getIntent().getSerializableExtra(EXTRA_NON_PAY)).getCircleType())) {
			query.id(R.id.return_mouths_benefit_rb).getView().setSelected(true);
			type = cycleTypeIndex(cycleTypes[1]);
		} else if (restoreSelection && getIntent().hasExtra(EXTRA_NON_PAY) && cycleTypes.length > 2 && TextUtils.equals(cycleTypes[2], ((NoPayStateEntity) getIntent().getSerializableExtra(EXTRA_NON_PAY)).getCircleType())) {
			query.id(R.id.return_month_return_rb).getView().setSelected(true);
			type = cycleTypeIndex(cycleTypes[2]);
		} else if (restoreSelection && getIntent().hasExtra(EXTRA_NON_PAY) && cycleTypes.length > 3 && TextUtils.equals(cycleTypes[3], ((NoPayStateEntity) getIntent().getSerializableExtra(EXTRA_NON_PAY)).getCircleType())) {
			query.id(R.id.return_cycle_rb).getView().setSelected(true);
			type = cycleTypeIndex(cycleTypes[3]);
		} else {
			query.id(R.id.return_circle_return_rb).getView().setSelected(true);
			type = cycleTypeIndex(cycleTypes[0]);
		}
	}

	/**
	 * 投资金额变化监听器
	 */
	private TextWatcher amountWatcher = new PurchaseAmountWatcher(this);

	/**
	 * Returns the position of the first plan whose base lock period equals expire, or 0 if none
	 * matches; for example, with periods "30" and "90", "90" gives 1 and "60" gives 0.
	 */
	private int findPlanIndex(List<Plan> plans, String expire) {
		int index = 0;
		for (int i = 0; i < plans.size(); i++) {
			if (TextUtils.equals(expire, plans.get(i).getBaseLockPeriod()))
				return i;
		}
		return index;
	}
	
	/**
	 * Limit text under the card; showReturnBank hides it first and shows it again only for a card
	 * with a non-empty limit.
	 */
	private TextView bankLimitView;
	
	
    /**
     * Built from this activity when the activity is created, in the same way as amountWatcher.
     */
    private HBPlansGridView.onChoseListener choseListener = new PlanTabSwitchListener(this);
}
