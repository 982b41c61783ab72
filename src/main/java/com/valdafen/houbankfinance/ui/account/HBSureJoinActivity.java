/*
 * Shows a purchase confirmation for a plan and runs its payment. initFromIntent reads the plan,
 * amount, return type, payout card and identity from the intent, puts them on screen and copies
 * them into one PayInfo. The confirm button hands that PayInfo to PayHelp, either as a card
 * payment or as a balance payment. The password dialog's resend countdown runs on the shared
 * static uiHandler. Helper classes reach the private state through the static accessors.
 * keepNonPay records an unpaid order in SQLite, and finishWithSuccess removes it and opens
 * SuccessedActivity.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.pay.PayInfo;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.VerifyDialogDismissListener2;
import unnamed.PayDialogClickListener;
import unnamed.ResendVerifyTask3;
import unnamed.StartCountdownRunnable2;
import unnamed.ResendFailRunnable2;
import unnamed.CountdownRunnable2;
import unnamed.PayCallback3;

public class HBSureJoinActivity extends BaseDialogActivity implements View.OnClickListener {

	/**
	 * Keys for the extras read in initFromIntent, onClick and keepNonPay. They carry the
	 * SureJoinActivity prefix rather than this class's name, so senders must use these constants
	 * and not build the key from the class.
	 */
	public static final String EXTRA_PLAN = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PLAN";
	public static final String EXTRA_INVITE_CODE = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_INVITE_CODE";
	public static final String EXTRA_ISUSER_FINACEID = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_FINACEID";
	public static final String EXTRA_JION_MONEY = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_JION_MONEY";
	public static final String EXTRA_RETURN_TYPE = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_RETURN_TYPE";
	public static final String EXTRA_PAYWAY = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PAYWAY";
	public static final String EXTRA_FINANCE_NAME = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_FINANCE_NAME";
	public static final String EXTRA_RETURN_BANK = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_RETURN_BANK";
	public static final String EXTRA_AUTH_NAME = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_AUTH_NAME";
	public static final String EXTRA_ISUSER_LIANLIAN = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_LIANLIAN";
	public static final String EXTRA_NOPAY = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_NOPAY";

	/**
	 * Used as the log tag and as the key this screen registers under with WalletApplication in
	 * onCreate and removes in onDestroy.
	 */
	public static final String TAG = "SureJoinActivity";
	private AQuery query;
	private Plan plan;
	private ReturnBank returnBank;
	private String payWay;
	private String returnLabel;
	/**
	 * One of 3, 2 or 1, with 3 used when the extra is absent. It picks returnLabel and is sent as
	 * the cycle match type.
	 */
	private int returnType;
	private String financeName;
	private String joinMoney;
	/**
	 * A static Handler built without a Looper binds to the thread that first loads this class. It
	 * is shared by every instance.
	 */
	private static Handler uiHandler = new Handler();

	private IDAuthStateEntity authState;

	private PayInfo payInfo;
	/**
	 * Seconds left on the resend countdown. startCountdown resets it to 60 each time the password
	 * dialog opens.
	 */
	private int countdown = 60;
	/**
	 * The field is final, so the instance posted in startCountdown is the same one that
	 * getCountdownTask exposes, which lets callers remove it from uiHandler.
	 */
	private final Runnable countdownTask = new CountdownRunnable2(this);
	private OrderResult orderResult;
	private HBProgressDialog progressDialog;
	private HBTransPasswordDialog passwordDialog;
	private PayHelp payHelper;
	/** The unpaid order this purchase is kept as, null until a card payment comes back unpaid. */
	private NoPayStateEntity nonPay;

	/**
	 * These static accessors and dispatch methods forward to private members so the listener,
	 * task and runnable classes can reach them.
	 */
	public static Handler getUiHandler() {
		return uiHandler;
	}

	public static Runnable getCountdownTask(HBSureJoinActivity activity) {
		return activity.countdownTask;
	}

	public static HBTransPasswordDialog getPasswordDialog(HBSureJoinActivity activity) {
		return activity.passwordDialog;
	}

	public static AQuery getQuery(HBSureJoinActivity activity) {
		return activity.query;
	}

	public static PayHelp getPayHelper(HBSureJoinActivity activity) {
		return activity.payHelper;
	}

	public static int getCountdown(HBSureJoinActivity activity) {
		return activity.countdown;
	}

	public static int setCountdown(HBSureJoinActivity activity, int countdown) {
		activity.countdown = countdown;
		return countdown;
	}

	public static OrderResult getOrderResult(HBSureJoinActivity activity) {
		return activity.orderResult;
	}

	public static OrderResult setOrderResult(HBSureJoinActivity activity, OrderResult orderResult) {
		activity.orderResult = orderResult;
		return orderResult;
	}

	public static HBProgressDialog getProgressDialog(HBSureJoinActivity activity) {
		return activity.progressDialog;
	}

	public static void startVerifyCode(HBSureJoinActivity activity) {
		activity.requestVerifyCode();
	}

	public static void notifySendCodeResult(HBSureJoinActivity activity, Result result) {
		activity.onSendCodeResult(result);
	}

	public static void notifySendCodeError(HBSureJoinActivity activity, Result result) {
		activity.onSendCodeError(result);
	}

	public static void startCountdown(HBSureJoinActivity activity) {
		activity.startCountdown();
	}

	public static void finishWithSuccess(HBSureJoinActivity activity) {
		activity.finishWithSuccess();
	}

	/**
	 * Keeps the purchase once in the unpaid orders, with what HBPurchaseActivity reads back from
	 * EXTRA_NON_PAY. A purchase reopened from there is kept already.
	 */
	public static void keepNonPay(HBSureJoinActivity activity) {
		if (activity.nonPay == null) {
			// Stores the amount, pay way, user id, current time as "yyyy-MM-dd HH:mm:ss", lock
			// period, finance name, finance id extra and return type. The time string is the key
			// that finishWithSuccess later passes to deleteNonPayByTime. This needs payInfo and
			// plan, so initFromIntent must have run.
			activity.nonPay = new NoPayStateEntity(0, activity.joinMoney, activity.payWay, 0, "",
					activity.payInfo.getUserId(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
					activity.plan.getBaseLockPeriod(), activity.financeName,
					activity.getIntent().getStringExtra(EXTRA_ISUSER_FINACEID), String.valueOf(activity.returnType));
			NonPaySQLiteUtils.getInstance(activity).AddNewNoPay(activity.nonPay);
		}
	}

	@Override
	protected void registerDialogs() {
		// Not cancelable, so the back key cannot dismiss it while a payment is in flight.
		progressDialog = new HBProgressDialog(this, 1, R.string.pay_loading_hint);
		progressDialog.setCancelable(false);
		registerDialog(progressDialog);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Must come first, because it creates payInfo and query, which the dialogs, the listeners
		// and setupPayHelper depend on.
		initFromIntent();
		setHeadIcon(3);
		WalletApplication.getApplication(HBSureJoinActivity.this).addActivity(TAG, this);
		passwordDialog = new HBTransPasswordDialog(this);
		passwordDialog.hideLable();
		passwordDialog.VisbleButton(true);
		passwordDialog.setOnDismissListener(new VerifyDialogDismissListener2(this));
		passwordDialog.setOnDialogClickListener(new PayDialogClickListener(this));
		setupPayHelper();
	}

	@Override
	public void contentView() {
		setContentView(R.layout.hb_sure_join);
	}

	private void initFromIntent() {
		payInfo = new PayInfo();
		Intent intent = getIntent();
		// plan, returnBank and authState are dereferenced without null checks, so the caller must
		// supply all three or onCreate throws.
		plan = (Plan) intent.getSerializableExtra(EXTRA_PLAN);
		financeName = intent.getStringExtra(EXTRA_FINANCE_NAME);
		query = new AQuery(this);
		query.id(R.id.head_title).text(plan.getName()).id(R.id.ensure_add).clicked(this);
		joinMoney = intent.getStringExtra(EXTRA_JION_MONEY);
		returnType = intent.getIntExtra(EXTRA_RETURN_TYPE, 3);
		payWay = intent.getStringExtra(EXTRA_PAYWAY);
		// For return type 1, the monthly label is used only when financeName equals the
		// inman_title string. Any type other than 1, 2 or 3 leaves returnLabel null.
		if (3 == returnType) {
			returnLabel = getString(R.string.cycle_match_1);
		} else if (2 == returnType) {
			returnLabel = getString(R.string.cycle_match_2);
		} else if (1 == returnType) {
			if (getString(R.string.inman_title).equals(financeName)) {
				returnLabel = getString(R.string.inman_title_monthly);
			} else {
				returnLabel = getString(R.string.cycle_title);
			}
		}

		returnBank = (ReturnBank) intent.getSerializableExtra(EXTRA_RETURN_BANK);
		authState = (IDAuthStateEntity) intent.getSerializableExtra(EXTRA_AUTH_NAME);
		// The lock period gets a "天" suffix, so 90 shows as "90天". The payout line is the bank
		// name followed by inman_return_way, formatted with the card's tail digits.
		query.id(R.id.inman_sure_join_total).text(FormatUtil.getFormateMoney(joinMoney)).id(R.id.locked_time)
				.text(plan.getBaseLockPeriod() + "天").id(R.id.inman_return_label).text(returnLabel)
				.id(R.id.inman_return_way)
				.text(returnBank.getBank_name() + getString(R.string.inman_return_way, StringUtil.getTailNumber(returnBank.getCard_number())))

				.id(R.id.auth_user_name_text).text(authState.getIdentityName()).id(R.id.auth_user_idcard_text)
				.text(FormatUtil.formatterID(authState.getIdCard()));
		payInfo.setPurpose(1);
		payInfo.setBackCardId(returnBank.getId());
		payInfo.setBankId(returnBank.getBank_id());
		payInfo.setBackCardNumber(returnBank.getCard_number());
		payInfo.setBuyAmount(joinMoney);
		// The pay-way string from the intent goes in unchanged as the use-balance flag.
		payInfo.setIsUseBalance(payWay);
		payInfo.setCycleMatchType(String.valueOf(returnType));
		payInfo.setFinanceID(plan.getPlanId());
		payInfo.setUserId(SharedPreferencesUtil.getUserId(getApplicationContext()));
		// This is non-null only when the purchase was reopened from the unpaid list, which makes
		// keepNonPay skip adding it again.
		nonPay = (NoPayStateEntity) intent.getSerializableExtra(EXTRA_NOPAY);

	}

	@Override
	public void onClick(final View paramView) {
		switch (paramView.getId()) {
		case R.id.ensure_add:
			Log.d("Wallet", getClass().getName() + " mPayInfo BackCardNumber = " + payInfo.getBackCardNumber());
			// Disabled before the request, so a second tap cannot start a second payment.
			query.id(R.id.ensure_add).enabled(false);
			payInfo.setBuyAmount(joinMoney);
			// Defaults to true, so a missing extra means a card payment through requestPay.
			boolean isUserLianlian = getIntent().getBooleanExtra(EXTRA_ISUSER_LIANLIAN, true);
			if (isUserLianlian) {
				Log.e(TAG, "pay by bank");
				payHelper.requestPay(payInfo);
			} else {
				Log.e(TAG, "pay by balance");
				payHelper.requestPayByBalance(payInfo);
			}

			break;
		default:
			break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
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
		WalletApplication.getApplication(HBSureJoinActivity.this).DeleteAcitivity(TAG);
	}

	private void requestVerifyCode() {
		// While the resend request runs, the spinner replaces the countdown text and the send
		// button is disabled.
		passwordDialog.getmSendProgress().setVisibility(View.VISIBLE);
		passwordDialog.getmSendText().setVisibility(View.GONE);
		passwordDialog.getmSendVerifyBtn().setEnabled(false);
		this.executeRequest(new ResendVerifyTask3(this, "", 0, ""));
	}

	private void onSendCodeResult(Result result) {
		// Both the success and error outcomes are handed to ui() as runnables rather than changing
		// views directly.
		ui(new StartCountdownRunnable2(this));
	}

	private void onSendCodeError(Result result) {
		ui(new ResendFailRunnable2(this, result));
	}

	private void startCountdown() {
		// Resets to 60 on every open, so the label starts at "60s".
		countdown = 60;
		passwordDialog.getmSendText().setText(countdown + "s");
		passwordDialog.getmSendVerifyBtn().setEnabled(false);
		// The first tick is posted before the dialog is shown.
		uiHandler.post(countdownTask);
		passwordDialog.show();
	}

	private void finishWithSuccess() {
		// The paid order leaves the unpaid ones.
		if (nonPay != null) {
			NonPaySQLiteUtils.getInstance(this).deleteNonPayByTime(nonPay.getPurchase_date());
		}
		Intent intent = new Intent(HBSureJoinActivity.this, SuccessedActivity.class);
		intent.putExtra(SuccessedActivity.EXTRA_SUCCESSED_TITILE, getString(R.string.join_successed));
		intent.putExtra(SuccessedActivity.EXTRA_SUCCESSED_TYPE, getString(R.string.join_successed));

		startActivity(intent);
		// Result code 2 is set before finish so the caller can tell the join succeeded.
		setResult(2);
		finish();
	}

	private void setupPayHelper() {
		payHelper = new PayHelp(this, new PayCallback3(this));
	}

}
