/*
 * Binds a mobile number to the account through a sequence of requests. The verify button checks
 * the number with ValidityUtils, then disables both inputs, shows a progress bar and runs the
 * send-code task. The callbacks of that task start the countdown or reset the form through
 * runnables handed to ui(). The next button, enabled only while both fields hold text, shows the
 * progress dialog and runs the code-check task. bindMobile runs the final submit task, whose
 * success and failure also arrive as runnables, and static bridges give callbacks access to query,
 * the dialog and the countdown state.
 */
package com.valdafen.houbankfinance.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.ValidityUtils;

import unnamed.BindingMobileTextWatcher;
import unnamed.BindingSuccessRunnable;
import unnamed.BindingFailRunnable;
import unnamed.BindingMobileSendCodeTask;
import unnamed.BindingMobileCountdownRunnable;
import unnamed.BindingMobileStartCountdownRunnable;
import unnamed.BindingMobileResetRunnable;
import unnamed.BindingMobileCheckCodeTask;
import unnamed.BindingMobileCompleteRunnable;
import unnamed.BindingMobileFailRunnable;
import unnamed.BindingMobileSubmitTask;

public class BindingMobileActivity extends BaseDialogActivity implements View.OnClickListener {

	private HBProgressDialog progressDialog;
	private AQuery query;

	/**
	 * Seconds left on the resend countdown, starting at 60; callbacks read and write it through
	 * getCountdownSeconds and setCountdownSeconds.
	 */
	private int countdownSeconds = 60;
	
	private TextWatcher textWatcher = new BindingMobileTextWatcher(this);

	public final static int REQUEST_BINDING = 10;

	/**
	 * Created once per activity and returned by getCountdownRunnable, so every caller gets the
	 * same Runnable instance.
	 */
	private final Runnable countdownRunnable = new BindingMobileCountdownRunnable(this);

	// 供回调类访问的方法
	public static int setCountdownSeconds(BindingMobileActivity activity, int seconds) {
		// Returns the stored value so a caller can set it and use it in one expression. Example:
		// setCountdownSeconds(a, getCountdownSeconds(a) - 1) stores and returns 59 when the value
		// was 60.
		activity.countdownSeconds = seconds;
		return seconds;
	}

	/**
	 * Re-runs the check that enables the R.id.btn_next view.
	 */
	public static void updateSubmitState(BindingMobileActivity activity) {
		activity.updateSubmitState();
	}

	public static void handleCountdownStart(BindingMobileActivity activity, Result result) {
		activity.startCountdown(result);
	}

	public static AQuery getQuery(BindingMobileActivity activity) {
		return activity.query;
	}

	public static void handleSendCodeError(BindingMobileActivity activity, Result result) {
		activity.showSendCodeError(result);
	}

	public static int getCountdownSeconds(BindingMobileActivity activity) {
		return activity.countdownSeconds;
	}

	public static void handleBindingStart(BindingMobileActivity activity, Result result) {
		activity.startBinding(result);
	}

	public static Runnable getCountdownRunnable(BindingMobileActivity activity) {
		return activity.countdownRunnable;
	}

	public static void handleVerifyError(BindingMobileActivity activity, Result result) {
		activity.showVerifyError(result);
	}

	public static void bindMobile(BindingMobileActivity activity) {
		activity.bindMobile();
	}

	public static void handleBindSuccess(BindingMobileActivity activity, Result result) {
		activity.showBindSuccess(result);
	}

	public static HBProgressDialog getProgressDialog(BindingMobileActivity activity) {
		return activity.progressDialog;
	}

	public static void handleBindError(BindingMobileActivity activity, Result result) {
		activity.showBindError(result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(3);
		// 设置标头标题
		query.id(R.id.iv_head_left).clicked(this).id(R.id.btn_next).clicked(this).id(R.id.verifyBtn).clicked(this)
				.id(R.id.tv_head_title).text(R.string.txt_bind).id(R.id.mobile_edit).getEditText()
				.addTextChangedListener(textWatcher);
		// The verify field gets the same watcher instance, so edits to either field reach it.
		query.id(R.id.verify_edit).enabled(true).getEditText().addTextChangedListener(textWatcher);
		// The literal key here must match the one removed in onDestroy.
		WalletApplication.getApplication(this).addActivity("BindingMobileActivity", this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity("BindingMobileActivity");
	}

	@Override
	protected void registerDialogs() {
		progressDialog = new HBProgressDialog(this, 1,
				R.string.common_refresh_loading);
		registerDialog(progressDialog);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.ac_binding_mobile_activity);
		query = new AQuery(this);
		// The next button starts disabled; updateSubmitState enables it once both fields hold
		// text.
		query.id(R.id.btn_next).enabled(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head_left:
			// RESULT_CANCELED is set before leaving, so the calling screen sees a cancel.
			this.setResult(RESULT_CANCELED);
			super.onBackPressed();
			break;
		case R.id.btn_next:
			checkVerifyCode();
			break;
		case R.id.verifyBtn:
			// An invalid number stops here with an error; no request is sent and both inputs stay
			// enabled.
			if (!ValidityUtils.checkPhone(query.id(R.id.mobile_edit).getText().toString())) {
				fail( R.string.txt_mobile_check_failed);
				return;
			}
			sendVerifyCode();
			break;
		default:
			break;
		}
	}

	private void updateSubmitState() {
		// R.id.btn_next is enabled only while both the mobile and verify fields are non-empty.
		boolean flag = !TextUtils.isEmpty(query.id(R.id.mobile_edit).getText())
				&& !TextUtils.isEmpty(query.id(R.id.verify_edit).getText());
		query.id(R.id.btn_next).enabled(flag);
	}

	private void sendVerifyCode() {
		// While the code request runs, the spinner replaces getVerifyBtn and both inputs are
		// disabled, so neither field can change mid-request. showSendCodeError hands the failing
		// Result to the reset runnable.
		query.id(R.id.progressbar).visibility(View.VISIBLE);
		query.id(R.id.getVerifyBtn).visibility(View.GONE);
		query.id(R.id.verify_edit).enabled(false);
		query.id(R.id.mobile_edit).enabled(false);
		executeRequest(new BindingMobileSendCodeTask(this, "", 0, ""));
	}
	
	private void startCountdown(final Result result) {
		// The Result is not passed on; the countdown runnable receives only the activity.
		ui(new BindingMobileStartCountdownRunnable(this));
	}

	private void showSendCodeError(final Result result) {
		ui(new BindingMobileResetRunnable(this, result));
	}

	private void checkVerifyCode() {
		// The loading text is set before show() on every attempt, so the dialog opens with that
		// message each time.
		progressDialog.setmMessage(getString(R.string.common_refresh_loading));
		progressDialog.show();
		executeRequest(new BindingMobileCheckCodeTask(this, "", 0, ""));
	}

	private void startBinding(final Result result) {
		ui(new BindingMobileCompleteRunnable(this));
	}

	private void showVerifyError(final Result result) {
		ui(new BindingMobileFailRunnable(this, result));
	}

	private void bindMobile() {
		// Unlike checkVerifyCode, this step shows no dialog of its own before starting the
		// request.
		executeRequest(new BindingMobileSubmitTask(this, "", 0, ""));
	}
	
	private void showBindSuccess(final Result result) {
		// The success Result is not passed on; the runnable receives only the activity.
		ui(new BindingSuccessRunnable(this));
	}

	private void showBindError(final Result result) {
		ui(new BindingFailRunnable(this, result));
	}
}
