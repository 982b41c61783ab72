/*
 * Lets the user choose an amount of privilege to buy, from zero up to the balance passed in the
 * intent, and shows the projected income. onCreate shows a progress dialog and runs an info task.
 * contentView inflates the layout, copies the balance into totalBalance and selectedAmount, shows
 * starting values and attaches one click listener to the submit, minus and plus views. addAmount
 * clamps selectedAmount to 0..totalBalance and recomputes income from rateText and periodText,
 * which stay null until their static setters run. validateAmount and requestPurchase are separate
 * calls, and task results are applied by runnables passed to ui.
 */
package com.valdafen.houbankfinance.ui.account.privilege;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.PrivilegeInfo;
import com.valdafen.houbankfinance.utils.CalculateUntil;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

import unnamed.PurchasePrivilegeClickListener;
import unnamed.PurchasePrivilegeTask;
import unnamed.PurchaseFailureHandler;
import unnamed.PurchaseSuccessHandler;
import unnamed.PrivilegeInfoTask;
import unnamed.PurchaseInfoFailureHandler;
import unnamed.PrivilegeInfoUpdater;

/**
 * 购买特权
 * 
 */
public class HBPurchasePrivilegeActivity extends BaseDialogActivity {

	public static final String TAG = "HBPurchasePrivilegeActivity";

	private TextView amountText;
	/**
	 * Read once from the intent with a default of 0, so a missing extra disables all three
	 * buttons.
	 */
	private int totalBalance;
	private TextView periodView;
	private ImageView decreaseButton;
	private ImageView increaseButton;
	private EditText amountInput;
	private View submitButton;
	private TextView incomeView;
	private TextView hintView;
	private String periodText;
	/**
	 * Set and read only through setAmountPerUnit and getAmountPerUnit.
	 */
	private int amountPerUnit;
	/**
	 * Passed with periodText to CalculateUntil.calculateIncome; both are null until their setters
	 * run.
	 */
	private String rateText;
	/**
	 * Key written by HBPrivilegeActivity.openPurchase.
	 */
	public static final String EXTR_PRIVILEGE_BALANCE = "EXTR_PRIVILEGE_BALANCE";
	// 当前金额
	private int selectedAmount;
	// 初始最小购买金额
	private int minAmount = 1000;
	// 购买特权余额
	private TextView rateView;
	/**
	 * Created in registerDialogs and made non-cancelable, so the back key does not close it; other
	 * classes reach it through getProgressDialog.
	 */
	private HBProgressDialog progressDialog;

	@Override
	protected void registerDialogs() {
		progressDialog = new HBProgressDialog(this, 0,
				R.string.purchase_loading);
		progressDialog.setCancelable(false);
		registerDialog(progressDialog);
	}

	@Override
	public void contentView() {
		// The layout must exist before initViews looks up views, and showInitialValues reads the
		// totalBalance that initViews sets.
		setContentView(R.layout.activity_purchase_privilege);
		initViews();
		showInitialValues();
		setClickListeners();
	}

	private void setClickListeners() {
		submitButton.setOnClickListener(clickListener);
		decreaseButton.setOnClickListener(clickListener);
		increaseButton.setOnClickListener(clickListener);
	}

	private void showInitialValues() {
		// The balance is shown with grouping in both the label and the input; 12345 becomes
		// "12,345".
		amountText.setText(FormatUtil
				.getFormateMoney(totalBalance + "", "#,##0"));
		amountInput.setText(FormatUtil.getFormateMoney(totalBalance + "",
				"#,##0"));
		// selectedAmount still equals totalBalance here, so with a nonzero balance the upper
		// branch applies: minus enabled, plus disabled.
		updateButtons(selectedAmount, totalBalance);

		// The span from index 6 to 10 covers the four characters of "0.00", matching
		// refreshIncome's span of 6 to 6 plus the income length.
		incomeView.setText(TextStyleUtil.getColorSpan(
				getString(R.string.income, "0.00"), R.color.income_text_color,
				getApplicationContext(), 6, 10));
		// The hint formats the fixed string "1000", giving "1,000".
		hintView.setText(getString(R.string.least_purchase,
				FormatUtil.getFormateMoney("1000", "#,##0")));
	}

	private void initViews() {
		setTitle(R.string.hb_privilege_title);
		totalBalance = getIntent().getIntExtra(EXTR_PRIVILEGE_BALANCE, 0);
		selectedAmount = totalBalance;
		rateView = (TextView) getView(R.id.balance_tv);
		periodView = (TextView) getView(R.id.amount_tv);
		amountText = (TextView) getView(R.id.privilege_amount_tv);
		decreaseButton = (ImageView) getView(R.id.iv_subtraction);
		increaseButton = (ImageView) getView(R.id.iv_addition);
		amountInput = (EditText) getView(R.id.privilege_base_et);
		submitButton = getView(R.id.ll_purchase);
		incomeView = (TextView) getView(R.id.income_tv);
		hintView = (TextView) getView(R.id.attention_tv);
	}

	private View.OnClickListener clickListener = new PurchasePrivilegeClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadInitialData shows progressDialog, which registerDialogs must already have created by
		// this point.
		loadInitialData();
	}

	/**
	 * The parameter named selectedAmount shadows the field, so the checks use the passed values,
	 * not the fields.
	 */
	private void updateButtons(double selectedAmount, double bindValue) {
		// A zero bound disables everything, including submit, as when totalBalance is 0.
		if (bindValue == 0) {
			submitButton.setEnabled(false);
			decreaseButton.setEnabled(false);
			increaseButton.setEnabled(false);
		} else {
			submitButton.setEnabled(true);
			// With a bound of 5000: 0 enables only plus, 5000 enables only minus, and 3000
			// rewrites the input to "3,000" and enables both.
			if (selectedAmount <= 0) {
				decreaseButton.setEnabled(false);
				increaseButton.setEnabled(true);
			} else if (selectedAmount >= bindValue) {
				decreaseButton.setEnabled(true);
				increaseButton.setEnabled(false);
			} else {
				// Only this middle branch rewrites the input; at either edge its text is left as
				// it was.
				amountInput.setText(FormatUtil.getFormateMoney(selectedAmount
						+ "", "#,##0"));
				decreaseButton.setEnabled(true);
				increaseButton.setEnabled(true);
			}
		}
	}

	/**
	 * @return
	 * @description 校验购买金额
	 */
	private boolean validateAmount() {
		boolean result = false;
		// Checked in order with minAmount 1000: 0 gives privilege_purchase_tip, 500 gives the
		// opening-amount message with "1,000", and 1000 passes.
		if (selectedAmount <= 0) {
			fail(R.string.privilege_purchase_tip);
		} else if (selectedAmount < minAmount) {
			fail(getString(R.string.opening_amount_format,
					FormatUtil.getFormateMoney(minAmount)));
		} else {
			result = true;
		}
		return result;
	}

	private void requestPurchase() {
		// Sends the request without checking the amount; validateAmount is a separate call.
		executeRequest(new PurchasePrivilegeTask(this, "", 0, ""));
	}

	private void showPurchaseError(Result error) {
		ui(new PurchaseFailureHandler(this, error));
	}

	private void onSubmitSuccess(Result error) {
		ui(new PurchaseSuccessHandler(this));
	}

	private void loadInitialData() {
		// Shown before the info task starts; because it is non-cancelable it stays until dismissed
		// elsewhere.
		progressDialog.show();
		executeRequest(new PrivilegeInfoTask(this, "", 0, ""));
	}

	private void showInfoError(Result error) {
		ui(new PurchaseInfoFailureHandler(this, error));
	}

	private void showPrivilegeInfo(PrivilegeInfo queryResult) {
		ui(new PrivilegeInfoUpdater(this, queryResult));
	}

	private void addAmount(double variance) {
		// The compound assignment adds the double and narrows the sum back to int, dropping any
		// fraction; 3000 plus 250.7 becomes 3250.
		selectedAmount += variance;
		// With totalBalance 3500: 3000 plus 1000 clamps to 3500, and 500 minus 1000 clamps to 0;
		// with totalBalance 0, every result ends at 0.
		if (selectedAmount <= 0) {
			selectedAmount = 0;
		} else if (selectedAmount >= totalBalance) {
			selectedAmount = totalBalance;
		}
		amountInput.setText(FormatUtil.getFormateMoney(selectedAmount + "",
				"#,##0"));

		// Income is recomputed after every step, using the clamped amount.
		refreshIncome();
	}

	private void refreshIncome() {
		// The amount goes in as its decimal string, such as "3500", along with the stored rate and
		// period strings.
		String income = CalculateUntil.calculateIncome(selectedAmount + "",
				rateText, periodText);
		// The colored span starts at index 6 and ends at 6 plus the income length; "12.50" covers
		// 6 to 11.
		incomeView.setText(TextStyleUtil.getColorSpan(
				getString(R.string.income, income),
				R.color.encourage_text_color, getApplicationContext(), 6,
				income.length() + 6));
	}

	/**  Enclosing Class setter Method  
	 * @param activity
	 * @param amountPerUnit
	 */
	public static int setAmountPerUnit(HBPurchasePrivilegeActivity activity, int amountPerUnit) {
		activity.amountPerUnit = amountPerUnit;
		// Returns the value it stored, like the other static setters.
		return amountPerUnit;
	}

	/**  Enclosing Class setter Method  
	 * @param activity
	 * @param rateText
	 */
	public static String setRateText(HBPurchasePrivilegeActivity activity, String rateText) {
		activity.rateText = rateText;
		return rateText;
	}

	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param delta
	 */
	public static void addAmount(HBPurchasePrivilegeActivity activity, double delta) {
		activity.addAmount(delta);
	}

	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param value
	 * @param bindValue
	 */
	public static void updateButtons(HBPurchasePrivilegeActivity activity, double value,
			double bindValue) {
		activity.updateButtons(value, bindValue);
	}

	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param error
	 */
	public static void showPurchaseError(HBPurchasePrivilegeActivity activity, Result error) {
		activity.showPurchaseError(error);
	}

	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param queryResult
	 */
	public static void showPrivilegeInfo(HBPurchasePrivilegeActivity activity,
			PrivilegeInfo queryResult) {
		activity.showPrivilegeInfo(queryResult);
	}

	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @return
	 */
	public static boolean validateAmount(HBPurchasePrivilegeActivity activity) {
		return activity.validateAmount();
	}

	/**  Enclosing Class setter Method  
	 * @param activity
	 * @param minAmount
	 */
	public static int setMinAmount(HBPurchasePrivilegeActivity activity, int minAmount) {
		// Replaces the default of 1000 that validateAmount compares against.
		activity.minAmount = minAmount;
		return minAmount;
	}

	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static View getSubmitButton(HBPurchasePrivilegeActivity activity) {
		return activity.submitButton;
	}

	/**  Enclosing Class setter Method  
	 * @param activity
	 * @param periodText
	 */
	public static String setPeriodText(HBPurchasePrivilegeActivity activity, String periodText) {
		activity.periodText = periodText;
		return periodText;
	}
	
	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param error
	 */
	public static void onSubmitSuccess(HBPurchasePrivilegeActivity activity, Result error) {
		activity.onSubmitSuccess(error);
	}
	
	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param error
	 */
	public static void showInfoError(HBPurchasePrivilegeActivity activity, Result error) {
		activity.showInfoError(error);
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static HBProgressDialog getProgressDialog(HBPurchasePrivilegeActivity activity) {
		return activity.progressDialog;
	}
	
	
	/**  Enclosing Class accessor Method  
	 * @param activity
	 */
	public static void requestPurchase(HBPurchasePrivilegeActivity activity) {
		activity.requestPurchase();
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static int getAmountPerUnit(HBPurchasePrivilegeActivity activity) {
		return activity.amountPerUnit;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static int getSelectedAmount(HBPurchasePrivilegeActivity activity) {
		return activity.selectedAmount;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static int getTotalBalance(HBPurchasePrivilegeActivity activity) {
		return activity.totalBalance;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static String getRateText(HBPurchasePrivilegeActivity activity) {
		return activity.rateText;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static TextView getRateView(HBPurchasePrivilegeActivity activity) {
		return activity.rateView;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static String getPeriodText(HBPurchasePrivilegeActivity activity) {
		return activity.periodText;
	}
	
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static TextView getPeriodView(HBPurchasePrivilegeActivity activity) {
		return activity.periodView;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static TextView getHintView(HBPurchasePrivilegeActivity activity) {
		return activity.hintView;
	}
	
	/**  Enclosing Class accessor Method  
	 * @param activity
	 */
	public static void refreshIncome(HBPurchasePrivilegeActivity activity) {
		activity.refreshIncome();
	}
	

}
