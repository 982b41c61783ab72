/*
 * Runs a recharge screen: the user's bound bank card, an amount field, a running total with the
 * account balance, and payment through a password dialog with SMS verification. Each onResume
 * shows the progress dialog and starts LoadReturnBankTask. The result reaches ui through showBank
 * or showError, and bindBank fills payInfo, redraws the card row and limit, sets the commit button
 * state and requests the balance. The commit button checks amountText and passes payInfo to
 * payHelper.requestPay. The SMS path disables the send button, runs ResendVerifyTask2, then
 * restarts a 60-second countdown posted on countdownHandler. State such as amountText, balance,
 * bank, orderResult and countdown is shared with the helper classes through the static accessors.
 */
package com.valdafen.houbankfinance.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.pay.PayInfo;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

import unnamed.RechargeDismissListener;
import unnamed.ResendVerifyTask2;
import unnamed.StartCountdownRunnable;
import unnamed.SendVerifyFailRunnable;
import unnamed.CountdownRefreshRunnable;
import unnamed.PayCallback2;
import unnamed.TransPasswordDialogListener;
import unnamed.FetchRechargeBalanceTask;
import unnamed.RechargeBalanceRunnable;
import unnamed.RechargeBalanceErrorRunnable;
import unnamed.LoadReturnBankTask;
import unnamed.ShowReturnBankRunnable;
import unnamed.ShowRechargeFailRunnable;
import unnamed.RechargeAmountWatcher;

public class HBRechargeActivity extends BaseDialogActivity implements
View.OnClickListener {

	private AQuery query;

	/**
	 * Assigned only in registerDialogs, not in onCreate, so requestReturnBank relies on that hook
	 * having run before onResume.
	 */
	private HBProgressDialog progressDialog;

	private HBTransPasswordDialog passwordDialog;

	private EditText amountInput;

	/**
	 * Set only by bindBank. updateSubmitState reads it to decide whether commit is enabled.
	 */
	private ReturnBank bank;

	private PayHelp payHelper;

	/**
	 * Created in onCreate and filled by bindBank; onClick adds the amount just before the pay
	 * request.
	 */
	private PayInfo payInfo;

	/**
	 * Written only through setBalance; updateTotal adds it to the typed amount.
	 */
	private double balance;

	private OrderResult orderResult;

	/**
	 * Seconds left before the SMS code can be resent. startCountdown sets it back to 60.
	 */
	private int countdown = 60;

	private Handler countdownHandler = new Handler();

	/**
	 * Written only through setAmountText; onClick and updateTotal parse it, so it can be null
	 * before any input.
	 */
	private String amountText;

	/**
	 * Built with this activity when the object is created, and attached to amountInput in
	 * contentView.
	 */
	private TextWatcher textWatcher = new RechargeAmountWatcher(this);

	/**
	 * The one runnable that startCountdown posts on countdownHandler; it is final so every post
	 * refers to the same instance.
	 */
	private final Runnable countdownTask = new CountdownRefreshRunnable(this);

	private TextView limitText;

	/**
	 * onActivityResult binds a returned bank only when this code comes back with RESULT_OK.
	 */
	public static final int REQUEST_CODE_SET_BANK = 1;

	/**
	 * Each setter returns the value it stored, so a caller can assign and use the value in one
	 * expression.
	 */
	public static double setBalance(HBRechargeActivity activity, double balance) {
		activity.balance = balance;
		return balance;
	}

	public static int setCountdown(HBRechargeActivity activity, int countdown) {
		activity.countdown = countdown;
		return countdown;
	}

	public static OrderResult setOrderResult(HBRechargeActivity activity, OrderResult orderResult) {
		activity.orderResult = orderResult;
		return orderResult;
	}

	public static Runnable getCountdownTask(HBRechargeActivity activity) {
		return activity.countdownTask;
	}

	public static String setAmountText(HBRechargeActivity activity, String amountText) {
		activity.amountText = amountText;
		return amountText;
	}

	public static void handleResult(HBRechargeActivity activity, Result result) {
		activity.showResult(result);
	}

	public static void handleBalance(HBRechargeActivity activity, BalanceMoney balance) {
		activity.showBalance(balance);
	}

	public static void handleBank(HBRechargeActivity activity, ReturnBank bank) {
		activity.showBank(bank);
	}

	public static Handler getHandler(HBRechargeActivity activity) {
		return activity.countdownHandler;
	}

	public static void handleError(HBRechargeActivity activity, Result result) {
		activity.showError(result);
	}

	public static void bindBank(HBRechargeActivity activity, ReturnBank bank) {
		activity.bindBank(bank);
	}

	public static HBTransPasswordDialog getPasswordDialog(HBRechargeActivity activity) {
		return activity.passwordDialog;
	}

	public static void handleSmsSent(HBRechargeActivity activity, Result result) {
		activity.showSmsSent(result);
	}

	public static AQuery getQuery(HBRechargeActivity activity) {
		return activity.query;
	}

	public static void handleSmsError(HBRechargeActivity activity, Result result) {
		activity.showSmsError(result);
	}

	public static PayHelp getPayHelper(HBRechargeActivity activity) {
		return activity.payHelper;
	}

	public static void requestVerifyCode(HBRechargeActivity activity) {
		activity.requestVerifyCode();
	}

	public static HBProgressDialog getProgressDialog(HBRechargeActivity activity) {
		return activity.progressDialog;
	}

	public static void updateTotal(HBRechargeActivity activity) {
		activity.updateTotal();
	}

	public static EditText getAmountInput(HBRechargeActivity activity) {
		return activity.amountInput;
	}

	public static ReturnBank getBank(HBRechargeActivity activity) {
		return activity.bank;
	}

	public static String getAmountText(HBRechargeActivity activity) {
		return activity.amountText;
	}

	public static double getBalance(HBRechargeActivity activity) {
		return activity.balance;
	}

	public static OrderResult getOrderResult(HBRechargeActivity activity) {
		return activity.orderResult;
	}

	public static int getCountdown(HBRechargeActivity activity) {
		return activity.countdown;
	}

	public static void startCountdown(HBRechargeActivity activity) {
		activity.startCountdown();
	}

	public static void openSuccess(HBRechargeActivity activity) {
		activity.openSuccess();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		WalletApplication.getApplication(this).addActivity(
				"HBRechargeActivity", this);
		// The password dialog is configured here once, with its dismiss and click listeners, and
		// reused for every SMS countdown.
		passwordDialog = new HBTransPasswordDialog(this);
		passwordDialog.hideLable();
		passwordDialog.VisbleButton(true);
		passwordDialog.setOnDismissListener(new RechargeDismissListener(this));
		passwordDialog
		.setOnDialogClickListener(new TransPasswordDialogListener(
				this));

		// payHelper is created before payInfo, but neither is used until a bank is bound or commit
		// is tapped.
		initPayHelper();
		payInfo = new PayInfo();
	}

	@Override
	protected void registerDialogs() {
		progressDialog = new HBProgressDialog(this,
				1, R.string.label_loading);
		registerDialog(progressDialog);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.hb_activity_recharge);
		query = new AQuery(this);
		// Commit starts disabled. updateSubmitState turns it on once a bank with both a name and a
		// bank_id is bound.
		query.id(R.id.walletlogo).clicked(this).id(R.id.btn_commit)
		.enabled(false).clicked(this).id(R.id.title)
		.text(R.string.hb_menu_recharge).id(R.id.fl_fast).clicked(this)
		.enabled(true).id(R.id.tv_bank_card_acc).clicked(this);
		query.id(R.id.btn_add).id(R.id.tv_bank_card_acc).getTextView()
		.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		amountInput = (EditText) findViewById(R.id.et_recharge_amount);
		amountInput.setTextColor(getResources().getColor(R.color.green));
		amountInput.addTextChangedListener(textWatcher);

		limitText = (TextView) findViewById(R.id.tv_lower_limit);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.fl_fast:
			// The card screen is opened without a request code; on return, onResume runs
			// requestReturnBank and reloads the bound bank.
			Intent intent = new Intent(this, HBCardActivity.class);
			startActivity(intent); 
			break;
		case R.id.btn_commit:
		{
			try {
				// This local holds the typed amount. A null or non-numeric amountText throws and
				// falls to the same hint as a non-positive amount. Accepted values are above 0 and
				// up to 1000000, inclusive.
				Double amount = Double.valueOf(amountText);
				if(amount>1000000)
				{
					fail(R.string.recharge_limit_max);
				}
				else if (amount <=0) {
					fail(R.string.hb_recharge_hint);
				} else {
					// Commit is disabled before requestPay, so repeated taps on this screen cannot
					// start a second payment.
					query.id(R.id.btn_commit).enabled(false);
					payInfo.setBuyAmount(amountText);
					payHelper.requestPay(payInfo);
				}
			} catch (Exception e) {
				fail(R.string.hb_recharge_hint);
			}

		}
		break;
		case R.id.tv_bank_card_acc:
			showWebPage(getString(R.string.hb_bank_list),
					"http://www.lender.example/app/bank/index.html");
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_SET_BANK && resultCode == Activity.RESULT_OK) {
			// The bank arrives as a Serializable extra under the card screen's key, then goes
			// through the same bindBank path as the loaded bank.
			ReturnBank bank = (ReturnBank) data.getSerializableExtra("com.valdafen.houbankfinance.ui.card.CardActivity.EXTRA_RETURN_BANK");
			bindBank(bank);
		}
	}

	private void bindBank(ReturnBank bank) {
		this.bank = bank;
		// The limit text and tip are hidden first, so a limit left over from an earlier bank never
		// stays on screen if the new bank has none.
		limitText.setVisibility(View.INVISIBLE);
		findViewById(R.id.tvbanktip).setVisibility(View.GONE);

		// Here a card counts as bound by bank name. updateSubmitState also requires a bank name,
		// together with a bank_id.
		if (this.bank != null && !TextUtils.isEmpty(this.bank.getBank_name())) {
			payInfo.setPurpose(0);
			payInfo.setBackCardId(bank.getId());
			payInfo.setBankId(bank.getBank_id());
			payInfo.setBackCardNumber(bank.getCard_number());
			payInfo.setUserId(SharedPreferencesUtil.getUserId(getApplicationContext()));

			// Once a card is bound, the card row shows the bank name plus the last four digits and
			// is disabled, so it no longer opens the card screen.
			query.id(R.id.fl_fast)
			.text(this.bank
					.getBank_name()
					+ getString(R.string.hb_bankcard_num_sf,
							lastFourDigits(this.bank.getCard_number())))
	        .id(R.id.fl_fast).enabled(false);

			String  bankLimit = this.bank.getBankLimit();
			if(!TextUtils.isEmpty(bankLimit))
			{
				limitText.setVisibility(View.VISIBLE);
				findViewById(R.id.tvbanktip).setVisibility(View.VISIBLE);
				String limit = FormatUtil.getFormateMoney(bankLimit);
				// The colour span starts at character 7 of the formatted recharge_limit text and
				// covers limit.length() characters, so that string must put the amount at index 7.
				// An 8-character limit colours characters 7 to 14.
				limitText.setText(TextStyleUtil.getColorSpan(getString(R.string.recharge_limit,limit), R.color.green, getApplicationContext(), 7, 7+limit.length()));
			}
		} else {
			// Without a bank name the row shows the add-bank text in red and stays clickable.
			query.id(R.id.fl_fast).text(R.string.hb_card_add_bank)
			.id(R.id.fl_fast).textColor(Color.RED).enabled(true);
		}
		updateSubmitState();
		// The balance is requested on every bind, so the total is refreshed for each bank result.
		requestBalance();
	} 
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(
				"HBRechargeActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestReturnBank();
	}

	private void requestBalance() {
		executeRequest(new FetchRechargeBalanceTask(this, "", 0, ""));
	}

	private void showBalance(BalanceMoney balance) {
		ui(new RechargeBalanceRunnable(this, balance));
	}

	private void showResult(Result result) {
		ui(new RechargeBalanceErrorRunnable(this, result));
	}

	private void requestReturnBank() {
		// The progress dialog is shown on each resume, before the bank request starts.
		progressDialog.show();
		executeRequest(new LoadReturnBankTask(this, "", 0, ""));
	}

	private void showBank(ReturnBank bank) {
		ui(new ShowReturnBankRunnable(this, bank));
	}

	private void showError(Result result) {
		ui(new ShowRechargeFailRunnable(this, result));
	}

	/**
	 * Returns the last four characters of the card number. For example, "6222001234" gives "1234".
	 * A null number or one shorter than 4 gives "", and the card row then shows the bank name with
	 * an empty number suffix.
	 */
	private String lastFourDigits(String cardNumber) {
		String lastDigits = "";
		if (cardNumber != null && cardNumber.length() >= 4) {
			lastDigits = cardNumber.substring(cardNumber.length() - 4);
		}
		return lastDigits;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	private void updateSubmitState() {
		// Both the bank name and the bank_id must be non-empty. A bank with a name but no bank_id
		// is shown as bound in the row, but commit stays disabled.
		if (bank != null
				&& !TextUtils.isEmpty(bank.getBank_name())
				&& !TextUtils.isEmpty(bank.getBank_id())) {
			query.id(R.id.btn_commit).enabled(true);
		} else {
			query.id(R.id.btn_commit).enabled(false);
		}
	}

	private void requestVerifyCode() {
		// The spinner replaces the send text and the send button is disabled before the request,
		// so it cannot be tapped twice while a code is being sent.
		passwordDialog.getmSendProgress().setVisibility(View.VISIBLE);
		passwordDialog.getmSendText().setVisibility(View.GONE);			
		passwordDialog.getmSendVerifyBtn().setEnabled(false);

		executeRequest(new ResendVerifyTask2(this, "", 0, ""));
	}

	private void showSmsSent(Result result) {
		// The Result is not read; any success restarts the countdown through
		// StartCountdownRunnable.
		ui(new StartCountdownRunnable(this));
	}

	private void showSmsError(Result result) {
		ui(new SendVerifyFailRunnable(this,result));
	}

	private void startCountdown() {
		// The countdown restarts at 60 and shows "60s" right away. countdownTask is posted without
		// delay, and the password dialog opens last.
		countdown = 60;
		passwordDialog.getmSendText().setText(countdown+"s");
		passwordDialog.getmSendVerifyBtn().setEnabled(false);
		countdownHandler.post(countdownTask);
		passwordDialog.show();
	}

	private void openSuccess() {
		Intent intent = new Intent(this, SuccessedActivity.class);
		// The same string is put into both the title extra and the type extra of
		// SuccessedActivity.
		intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TITILE",getString(R.string.recharge_success));
		intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TYPE",getString(R.string.recharge_success));
		startActivity(intent);
		// Closes this screen after the success screen is launched, so going back does not return
		// to the filled-in form.
		onBackPressed();
	}

	private void initPayHelper() {
		payHelper = new PayHelp(this, new PayCallback2(this));
	}

	/**
	 * The total is the typed amount plus the balance field. Empty text counts as 0, so "100" with
	 * balance 50.5 formats "150.5". On a parse failure the error is logged and the label keeps its
	 * old value.
	 */
	private void updateTotal() {
		try {
			// Starts at 0.00 so that an empty amount still shows the balance alone as the total.
			Double ia = 0.00d;
			if (!TextUtils.isEmpty(amountText)) {
				ia = Double.valueOf(amountText);
			}
			query.id(R.id.recharge_total).text(
					FormatUtil.getFormateMoney(String.valueOf(ia + balance)));
		} catch (Exception e) {
			Log.e("HBRechargeActivity", e.getMessage(), e);
		}
	}
}
