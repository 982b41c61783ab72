/*
 * Shows an account screen with yesterday's gain, account amount, a computed compound rate and
 * total income, using the category id and name it reads from the launching intent. Every resume
 * starts a load task, and success and failure results come back through UI tasks that call this
 * activity's private methods. The amount, rate and action views all share one click listener,
 * which, like the tasks, reaches private members through the static invoke and get helpers. The
 * roll-out and plan-list actions first check a stored ID-verification flag and show a confirm
 * dialog unless it is "Y".
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.plans.PlansSet.ImmediateAccessParam;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.ImmediateAccess;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

import unnamed.ImmediateAccessClickListener;
import unnamed.ImmediateAccessLoadTask;
import unnamed.ImmediateAccessFailTask;
import unnamed.ImmediateAccessSuccessTask;
import unnamed.AuthDialogClickListener;
import unnamed.DialogDismissListener;
import unnamed.SaveAuthEntityTask;

/**
 * 随存随取首页
 */
public class HBImmediateAccessActivity extends BaseDialogActivity {

	/**
	 * Extra keys read in readExtras; the category id is also passed on to the screens opened from
	 * here.
	 */
	public static final String INTENT_FIANCE_CATEGORY_ID = "categoryId";
	/**
	 * The activity title is set from this extra in onCreate.
	 */
	public static final String INTENT_FIANCE_CATEGORY_NAME = "financeName";
	public static final int INTENT_REQUEST_CODE = 0x1;

	/**
	 * Static, so it holds the last computed rate for every instance, and other classes can read
	 * it; showAccessDetails rewrites it on each successful load.
	 */
	public static String COMPOUND_RATE = "";
	public static final String RATE_TIP_URL = "https://www.finance-app.example/aboutRate.html";

	private TextView yesterdayGainView, accountAmountView, compoundRateView, incomeTotalView, rateTipView;
	private TextView investmentView, rollOutView, incomeView;
	private ImmediateAccess immediateAccess;
	private ImmediateAccessParam accessParam;
	/**
	 * accountAmount and canBeExitValue stay null until showAccessDetails has run at least once.
	 */
	private String categoryId, financeName, accountAmount, canBeExitValue;
	public static final String REQ = "financeName";
	private HBProgressDialog progressDialog;
	private HBBaseDialog noIdCardDialog;
	private HBBaseDialog rateDialog;
	/**
	 * Records which guarded action was tapped last, 5 for roll-out and 4 for plan list; it is set
	 * even when the verification dialog blocks the action, and getTargetStep exposes it.
	 */
	private int targetStep;

	/**
	 * This single listener is attached to every tappable view in initViews, so it must tell the
	 * views apart itself.
	 */
	private View.OnClickListener tabClickListener = new ImmediateAccessClickListener(HBImmediateAccessActivity.this);
	private View.OnClickListener noIdCardClickListener = new AuthDialogClickListener(HBImmediateAccessActivity.this);
	private View.OnClickListener rateClickListener = new DialogDismissListener(HBImmediateAccessActivity.this);

	/**
	 * The static helpers from here to getRateDialog let code outside the class call private
	 * methods and read private fields; the listeners and tasks are created with this activity for
	 * that purpose.
	 */
	public static void invokeOpenInvestmentCredit(HBImmediateAccessActivity activity) {
		activity.openInvestmentCredit();
	}

	public static void invokeHandleResult(HBImmediateAccessActivity activity, Result result) {
		activity.handleResult(result);
	}

	public static void invokeSaveIdAuthState(HBImmediateAccessActivity activity, IDAuthStateEntity entity) {
		activity.saveIdAuthState(entity);
	}

	public static void invokeShowImmediateAccess(HBImmediateAccessActivity activity, ImmediateAccess access) {
		activity.showImmediateAccess(access);
	}

	public static void invokeOpenIncome(HBImmediateAccessActivity activity) {
		activity.openIncome();
	}

	public static void invokeShowAccessDetails(HBImmediateAccessActivity activity, ImmediateAccess access) {
		activity.showAccessDetails(access);
	}

	public static void invokeOpenRollOut(HBImmediateAccessActivity activity) {
		activity.openRollOut();
	}

	public static void invokeOpenPlanList(HBImmediateAccessActivity activity) {
		activity.openPlanList();
	}

	public static ImmediateAccessParam getAccessParam(HBImmediateAccessActivity activity) {
		return activity.accessParam;
	}

	public static HBBaseDialog getNoIdCardDialog(HBImmediateAccessActivity activity) {
		return activity.noIdCardDialog;
	}

	public static String getCategoryId(HBImmediateAccessActivity activity) {
		return activity.categoryId;
	}

	public static ImmediateAccess getImmediateAccess(HBImmediateAccessActivity activity) {
		return activity.immediateAccess;
	}

	public static int getTargetStep(HBImmediateAccessActivity activity) {
		return activity.targetStep;
	}

	public static HBBaseDialog getRateDialog(HBImmediateAccessActivity activity) {
		return activity.rateDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WalletApplication.getApplication(this).addActivity("HBImmediateAccessActivity", this);
		// Runs before initViews so that categoryId is set before any click can open another
		// screen.
		readExtras();
		// readExtras must run before this line, since it fills financeName.
		setTitle(financeName);
		initViews();
	}

	@Override
	protected void registerDialogs() {
		// Of the dialogs built here, only the progress dialog is passed to registerDialog at the
		// end of this method.
		progressDialog = new HBProgressDialog(this, 0, R.string.dialog_hint_req);
		noIdCardDialog = new HBBaseDialog(this);
		noIdCardDialog.hasTitle(true);
		noIdCardDialog.setDialogTitle(getString(R.string.fp_verify_hint));
		noIdCardDialog.setButtonText(getString(R.string.confirm), getString(R.string.dl_negative));
		noIdCardDialog.setContent(getString(R.string.password_id_info));
		noIdCardDialog.setCanceledOnTouchOutside(true);
		noIdCardDialog.setClickListener(noIdCardClickListener);

		rateDialog = new HBBaseDialog(this);
		rateDialog.hasTitle(true);
		rateDialog.setDialogTitle(getString(R.string.toast_title_hint));
		// An empty right-button label, together with isHideRightButton(true), leaves the rate
		// dialog with a single button.
		rateDialog.setButtonText(getString(R.string.finance_superior), "");
		rateDialog.isHideRightButton(true);
		// The rate text is built by appending plain strings and colored spans in order, so the
		// order of these calls is the order of the text.
		rateDialog.setContent(getString(R.string.immediate_access_rate_tip_one));
		rateDialog.appendContent(TextStyleUtil.getColorSpan("8.2%", R.color.finance_info_yellow_dark, getApplicationContext()));
		rateDialog.appendContent(getString(R.string.immediate_access_rate_tip_two));
		rateDialog.appendContent(TextStyleUtil.getColorSpan("\uffe52.24", R.color.finance_info_yellow_dark, getApplicationContext()));
		rateDialog.setCanceledOnTouchOutside(true);
		rateDialog.setClickListener(rateClickListener);

		registerDialog(progressDialog);
	}

	private void readExtras() {
		categoryId = getIntent().getExtras().getString(INTENT_FIANCE_CATEGORY_ID);
		financeName = getIntent().getExtras().getString(INTENT_FIANCE_CATEGORY_NAME);
	}

	/**
	 * 绑定视图并设置点击事件
	 */
	private void initViews() {
		// Each view is looked up once here and reused by showAccessDetails, which writes into the
		// fields that hold them.
		incomeView = (TextView) findViewById(R.id.tv_income_amount);
		rateTipView = (TextView) findViewById(R.id.iv_rate_tip);
		yesterdayGainView = (TextView) findViewById(R.id.tv_income_yesterday);
		accountAmountView = (TextView) findViewById(R.id.tv_income_account_amount);
		compoundRateView = (TextView) findViewById(R.id.tv_income_immediate_access_rate);
		incomeTotalView = (TextView) findViewById(R.id.tv_income_immediate_access_amount);

		investmentView = (TextView) findViewById(R.id.tv_immediate_access_investment);
		rollOutView = (TextView) findViewById(R.id.tv_immediate_access_roll_out);

		rateTipView.setOnClickListener(tabClickListener);
		investmentView.setOnClickListener(tabClickListener);
		rollOutView.setOnClickListener(tabClickListener);
		incomeView.setOnClickListener(tabClickListener);
		// This id is already bound to accountAmountView, so the lookup returns the same view
		// again.
		findViewById(R.id.tv_income_account_amount).setOnClickListener(tabClickListener);
		findViewById(R.id.tv_label_total).setOnClickListener(tabClickListener);
		findViewById(R.id.ll_rate).setOnClickListener(tabClickListener);
	}

	/**
	 * 设置视图
	 */
	@Override
	public void contentView() {
		setContentView(R.layout.activity_income);
		WalletApplication.getApplication(this).addActivity("HBImmediateAccessActivity", this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading in onResume refreshes the figures each time the user comes back to this
		// screen, for example after a roll-out screen closes.
		requestData();
	}

	// 前往收益规则页面
	private void openIncome() {
		Bundle mBundle = new Bundle();
		mBundle.putString(INTENT_FIANCE_CATEGORY_ID, categoryId);
		intent(HBIncomeActivity.class, mBundle);
	}

	// 投资开放额度界面
	private void openInvestmentCredit() {
		Bundle mBundle = new Bundle();
		mBundle.putString(INTENT_FIANCE_CATEGORY_ID, categoryId);
		// Passes the raw account amount string from the last load, not the formatted text shown on
		// screen.
		mBundle.putString("EXTRA_CREDIT", accountAmount);
		intent(HBInvestmentCreditActivity.class, mBundle);
	}

	private void openRollOut() {
		targetStep = 5;
		// TextUtils.equals accepts null, so a missing verification flag counts as not verified and
		// shows the dialog.
		if (TextUtils.equals("Y", SharedPreferencesUtil.getIdCardValidate(mContext))) {
			Bundle bundle = new Bundle();
			bundle.putString("com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity.EXTRA_DATA_ID", categoryId);
			// canBeExitValue and immediateAccess come from the last successful load;
			// ImmediateAccess must be Serializable to go into the bundle.
			bundle.putString("canBeExitValue", canBeExitValue);
			bundle.putSerializable("com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity.EXTRA_DATA", immediateAccess);
			intent(HBRollOutActivity.class, bundle);
		} else {
			noIdCardDialog.show();
		}
	}

	private void openPlanList() {
		targetStep = 4;
		if (TextUtils.equals("Y", SharedPreferencesUtil.getIdCardValidate(mContext))) {
			// The result returns with request code 5.
			intentForResult(HBPlanListActivity.class, 5);
		} else {
			noIdCardDialog.show();
		}
	}

	private void requestData() {
		// The parameter object is built once and reused, so the user id is read only on the first
		// resume.
		if (accessParam == null) {
			accessParam = new ImmediateAccessParam(SharedPreferencesUtil.getUserId(this.getApplicationContext()), categoryId);
		}
		executeRequest(new ImmediateAccessLoadTask(HBImmediateAccessActivity.this, "", 0, ""));
	}

	private void handleResult(Result result) {
		ui(new ImmediateAccessFailTask(HBImmediateAccessActivity.this, result));
	}

	private void showImmediateAccess(ImmediateAccess isr) {
		ui(new ImmediateAccessSuccessTask(HBImmediateAccessActivity.this, isr));
	}

	private void showAccessDetails(ImmediateAccess isr) {
		// Converts the annualized rate (a percent string) to a daily rate, compounds it over 365
		// days and turns it back into a percent; for example, "3.65" gives 0.0001 per day,
		// 1.0001^365 - 1 ≈ 0.03717, so about 3.717. A rate string that is not a number makes
		// parseDouble throw.
		COMPOUND_RATE = (Math.pow(Double.parseDouble(isr.getAnnualizedReturnRate()) * 0.01 / 365 + 1, 365) - 1) * 100 + "";
		// Cuts the text to at most four characters, which truncates rather than rounds: 3.7172
		// becomes "3.71%" and 12.61 becomes "12.6%".
		COMPOUND_RATE = COMPOUND_RATE.substring(0, Math.min(4, COMPOUND_RATE.length())) + "%";
		immediateAccess = isr;
		// Saved for openRollOut, which passes it on to the roll-out screen.
		canBeExitValue = isr.getCanBeExitValue();
		// Amounts are formatted only for display; accountAmount keeps the unformatted string.
		yesterdayGainView.setText(FormatUtil.getFormateMoney(isr.getYesterdayGain()));
		accountAmount = isr.getAccountAmount();
		accountAmountView.setText(FormatUtil.getFormateMoney(isr.getAccountAmount()));
		compoundRateView.setText(COMPOUND_RATE);
		incomeTotalView.setText(FormatUtil.getFormateMoney(isr.getIncomeTotal()));
	}

	private void saveIdAuthState(IDAuthStateEntity entity) {
		// Saving the ID verification state is done on the UI thread through a task, like the other
		// result handlers.
		ui(new SaveAuthEntityTask(HBImmediateAccessActivity.this, entity));
	}

}
