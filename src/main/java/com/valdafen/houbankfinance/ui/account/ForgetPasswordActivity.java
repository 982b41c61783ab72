/*
 * Runs the first step of a password reset, where the user enters a phone number and a verification
 * code. The code button leads to sendVerifyCode, which disables the phone field and the code
 * button. The Next button leads to checkVerifyCode, which shows the progress dialog. Both hand a
 * request task to executeRequest. The public static methods let the tasks, runnables and text
 * watcher built with this activity read or write its private phone, countdown, dialog and query
 * fields and reach its private result handlers. A logged-in user with a stored binding phone gets
 * that number filled in and locked.
 */
package com.valdafen.houbankfinance.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.resever.MyRegisterSuccessReceiver;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.ValidityUtils;

import unnamed.ForgetPasswordCheckCodeTask;
import unnamed.ForgetPasswordCountdownRunnable;
import unnamed.ForgetPasswordFailRunnable;
import unnamed.ForgetPasswordNextRunnable;
import unnamed.ForgetPasswordResetRunnable;
import unnamed.ForgetPasswordSendCodeTask;
import unnamed.ForgetPasswordStartCountdownRunnable;
import unnamed.ForgetPasswordTextWatcher;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseDialogActivity implements
		View.OnClickListener {

	/**
	 * Key used to add this activity to the application's registry in onCreate and to remove it in
	 * onDestroy; both calls must use the same value.
	 */
	public static final String TAG = "ForgetPasswordActivity";
	private AQuery mQuery;
	/** 手机号 **/
	private String phone;
	/**
	 * Progress dialog created in registerDialogs and shown by checkVerifyCode while the code is
	 * checked.
	 */
	private HBProgressDialog mDialog;
	/**
	 * Countdown value shared with the countdown runnable through getCountdownSeconds and setCountdownSeconds;
	 * starts at 60.
	 */
	private int countdown = 60;
	/** Activity code **/
	private int requestCode = 10;
	/** textwatcher **/
	private TextWatcher textWatcher = new ForgetPasswordTextWatcher(this);
	/** 是否锁定手机号 **/
	private boolean islockphone = false;
	/** 注册成功的广播接收者 **/
	private MyRegisterSuccessReceiver mMyRegisterSuccessReceiver;

	/**
	 * Stores the new value and returns it, so a caller can update and use the countdown in a
	 * single expression.
	 */
	public static int setCountdownSeconds(ForgetPasswordActivity activity, int countdown) {
		activity.countdown = countdown;
		return countdown;
	}

	public static void updateNextButton(ForgetPasswordActivity activity) {
		activity.updateNextButton();
	}

	public static void handleCodeResult(ForgetPasswordActivity activity, Result result) {
		activity.showCodeResult(result);
	}

	public static String getPhone(ForgetPasswordActivity activity) {
		return activity.phone;
	}

	public static void handleVerifyResult(ForgetPasswordActivity activity, Result result) {
		activity.showVerifyResult(result);
	}

	/**
	 * Routes to startCountdown, which only posts the start-countdown runnable to the UI thread.
	 */
	public static void startCountdown(ForgetPasswordActivity activity) {
		activity.startCountdown();
	}

	public static void handleVerifyError(ForgetPasswordActivity activity, Result result) {
		activity.showVerifyError(result);
	}

	public static int getCountdownSeconds(ForgetPasswordActivity activity) {
		return activity.countdown;
	}

	public static AQuery getQuery(ForgetPasswordActivity activity) {
		return activity.mQuery;
	}

	public static Runnable getCountdownRunnable(ForgetPasswordActivity activity) {
		return activity.countdownRunnable;
	}

	public static HBProgressDialog getProgressDialog(ForgetPasswordActivity activity) {
		return activity.mDialog;
	}

	public static int getRequestCode(ForgetPasswordActivity activity) {
		return activity.requestCode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// contentView has to run first: it inflates the layout and creates mQuery, which every
		// listener hookup below uses.
		contentView();
		setHeadIcon(3);
		mQuery.id(R.id.head_back_width_background).clicked(this);
		mQuery.id(R.id.forgetPassWord_sure).clicked(this);
		mQuery.id(R.id.forgetPassWord_getvertification).clicked(this);
		mQuery.id(R.id.common_title_tv).text(R.string.forget_pass_title);
		mQuery.id(R.id.forget_pass_edit_phone).getEditText()
				.addTextChangedListener(textWatcher);
		mQuery.id(R.id.forget_pass_edit_vertification).getEditText()
				.addTextChangedListener(textWatcher);
		// The receiver is only created here; onResume registers it and onDestroy unregisters it.
		mMyRegisterSuccessReceiver = new MyRegisterSuccessReceiver();
		WalletApplication.getApplication(this).addActivity(TAG, this);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.activity_forget_pass);
		mQuery = new AQuery(this);
		// Next starts disabled and is turned on by updateNextButton once both fields hold text.
		mQuery.id(R.id.forgetPassWord_sure).enabled(false);
		mQuery.id(R.id.forget_pass_edit_phone).enabled(true);
		// Only a logged-in user with a non-empty stored binding phone gets the locked, prefilled
		// field; otherwise phone stays null until updateNextButton copies the typed text into it.
		if (isLoggedIn()) {
			if (hasBindingPhone()) {
				islockphone = true;// 选定
				phone = SharedPreferencesUtil.getBindingPhone(this);
				mQuery.id(R.id.forget_pass_edit_phone).getEditText()
						.setText(phone);
				mQuery.id(R.id.forget_pass_edit_phone).enabled(false);
			}
		}

	}

	/**
	 * 是否已绑定手机号
	 */
	private boolean hasBindingPhone() {
		String bindingPhone = SharedPreferencesUtil
				.getBindingPhone(ForgetPasswordActivity.this);
		// Both null and the empty string count as no binding phone; calling equals on the literal
		// means a null value gives false there instead of throwing, and the null test then returns
		// false.
		if (!"".equals(bindingPhone) && bindingPhone != null) {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.head_back_width_background:// 取消

			super.onBackPressed();

			break;

		case R.id.forgetPassWord_getvertification:// 发送验证码

			// When the check fails an error is shown and sendVerifyCode is skipped, so the phone
			// field and code button stay enabled for another try.
			if (!ValidityUtils.checkPhone(phone)) {
				fail(R.string.HBPHONEFAIL);
				return;
			}
			sendVerifyCode();
			break;

		case R.id.forgetPassWord_sure: // 下一步
			// No local validation here: the button can only be pressed once updateNextButton has
			// seen both fields non-empty.
			checkVerifyCode();
			break;

		}

	}

	/**
	 * 根据输入刷新下一步按钮状态
	 */
	private void updateNextButton() {
		// Enables Next only when both fields hold text; for example a filled phone with an empty
		// code field leaves it disabled.
		if (TextUtils.isEmpty(mQuery.id(R.id.forget_pass_edit_phone).getText())
				|| TextUtils.isEmpty(mQuery.id(
						R.id.forget_pass_edit_vertification).getText())) {
			mQuery.id(R.id.forgetPassWord_sure).enabled(false);
		} else {
			mQuery.id(R.id.forgetPassWord_sure).enabled(true);
		}
		// While the phone is not locked, every call copies the typed text into phone, which is the
		// value the send-code click checks; a locked phone keeps the stored binding number.
		if (!islockphone) {
			phone = mQuery.id(R.id.forget_pass_edit_phone).getText()
					.toString();
		}
	}

	private void sendVerifyCode() {
		mQuery.id(R.id.forget_pass_layout).visibility(View.VISIBLE);
		mQuery.id(R.id.forget_pass_layout2).visibility(View.GONE);
		// Disabling the code button and the phone field keeps the number from changing and stops a
		// second send while this request runs; this method does not enable them again.
		mQuery.id(R.id.forgetPassWord_getvertification).enabled(false);
		mQuery.id(R.id.forget_pass_edit_phone).enabled(false);
		executeRequest(new ForgetPasswordSendCodeTask(this, "", 0, ""));
	}

	@Override
	protected void registerDialogs() {
		mDialog = new HBProgressDialog(this, 1,
				R.string.progressroll1);
		registerDialog(mDialog);
	}

	private void startCountdown() {
		ui(new ForgetPasswordStartCountdownRunnable(this));
	}

	/**
	 * 倒计时任务
	 */
	private final Runnable countdownRunnable = new ForgetPasswordCountdownRunnable(
			this);

	private void showCodeResult(Result result) {
		ui(new ForgetPasswordResetRunnable(this, result));
	}

	private void checkVerifyCode() {
		// 检查验证码是否合法
		mDialog.setmMessage(getString(R.string.progressroll1));
		mDialog.show();
		executeRequest(new ForgetPasswordCheckCodeTask(this,//
				"", 0, ""));

	}

	/**
	 * The result is not used; a successful check alone moves on through
	 * ForgetPasswordNextRunnable.
	 */
	private void showVerifyResult(Result result) {
		ui(new ForgetPasswordNextRunnable(this));
	}

	private void showVerifyError(Result result) {
		ui(new ForgetPasswordFailRunnable(this, result));
	}

	@Override
	protected void onResume() {
		super.onResume();
		super.registerReceiver(mMyRegisterSuccessReceiver, new IntentFilter(
				"com.valdafen.houbankfinanceo.RESETNEWPASSWORD_SUCCESSED"));
		StatisticalHelp.onEventStart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mMyRegisterSuccessReceiver);
		WalletApplication.getApplication(this).DeleteAcitivity(TAG);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 10 are handled: RESULT_CANCELED just finishes, RESULT_OK
		// is copied into this activity's own result before finishing, and any other code or result
		// value leaves the screen open.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_CANCELED) {
			finish();
		} else if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}

	}

}
