/*
 * Runs the second step of a password reset, where the user types a new password twice and submits
 * it. The commit button stays disabled until refreshNextButton sees text in both fields. On click,
 * submitNewPassword picks the account type from the userName extra and runs its checks in order.
 * Only after every check passes does it show the progress dialog and execute
 * ForgetPasswordSubmitTask. The static methods expose the password field, account type, dialog and
 * private result handlers to the helper classes built with this activity.
 */
package com.valdafen.houbankfinance.ui.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam$AccountType;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.HbKeyBoard.InputSetting;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.ValidityUtils;
import com.valdafen.houbankfinance.views.HBEditText;

import java.util.Locale;

import unnamed.ForgetPasswordStep2FailRunnable;
import unnamed.ForgetPasswordStep2TextWatcher;
import unnamed.ForgetPasswordSubmitTask;
import unnamed.ForgetPasswordSuccessRunnable;

public class ForgetPasswordStep2Activity extends BaseDialogActivity implements
		View.OnClickListener {
	public static final String TAG = "ForgetPasswordStep2Activity";

	private AQuery mQuery;
	private HBEditText passwordEdit;
	private HBEditText passwordOkEdit;
	private TextWatcher textWatcher = new ForgetPasswordStep2TextWatcher(this);
	private HBProgressDialog mDialog;
	/**
	 * Computed afresh by submitNewPassword on each click and exposed through getAccountType; null
	 * before the first submit.
	 */
	private String accountType;

	/**
	 * Inclusive length bounds used by isPasswordLengthInvalid: 6 and 20 characters pass, 5 and 21
	 * fail.
	 */
	public static final int PASSWORD_LENGTH_MIN = 6;
	public static final int PASSWORD_LENGTH_MAX = 20;
	/**
	 * Name of the intent extra read by submitNewPassword; a value that passes
	 * ValidityUtils.checkPhone selects the mobile account type, anything else the mail type.
	 */
	public static final String EXTRA_USER_NAME = "userName";

	public static void refreshNextButton(ForgetPasswordStep2Activity activity) {
		activity.refreshNextButton();
	}

	public static void handleSubmitResult(ForgetPasswordStep2Activity activity, Result result) {
		activity.showSubmitResult(result);
	}

	public static HBEditText getPasswordEdit(ForgetPasswordStep2Activity activity) {
		return activity.passwordEdit;
	}

	public static void handleResetResult(ForgetPasswordStep2Activity activity, Result result) {
		activity.showResetResult(result);
	}

	public static String getAccountType(ForgetPasswordStep2Activity activity) {
		return activity.accountType;
	}

	public static HBProgressDialog getProgressDialog(ForgetPasswordStep2Activity activity) {
		return activity.mDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView();
		setHeadIcon(3);
		WalletApplication.getApplication(this).addActivity(TAG, this);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.activity_forgetpassword2);
		mQuery = new AQuery(this);
		mQuery.id(R.id.common_title_tv).text(R.string.forget_pass_title);
		mQuery.id(R.id.head_back_width_background).clicked(this);
		mQuery.id(R.id.activity_forgetpassword_commit).clicked(this);
		passwordEdit = (HBEditText) findViewById(R.id.activity_forgetpassword_edittext);
		passwordOkEdit = (HBEditText) findViewById(R.id.activity_forgetpassword_edittext_re);
		// The listeners go on the inner edit views returned by getEdit, not on the HBEditText
		// wrappers.
		passwordEdit.getEdit().addTextChangedListener(textWatcher);
		passwordOkEdit.getEdit().addTextChangedListener(textWatcher);
		mQuery.id(R.id.activity_forgetpassword_commit).enabled(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back_width_background:// 取消
			// Setting RESULT_CANCELED explicitly lets the starting activity tell a back press from
			// a completed reset.
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;

		case R.id.activity_forgetpassword_commit:
			submitNewPassword();
			break;

		default:
			break;
		}

	}

	private void refreshNextButton() {
		// Only emptiness is checked here; length, the number rule and matching are left to
		// submitNewPassword.
		if (TextUtils.isEmpty(passwordEdit.getEdit().getText())
				|| TextUtils.isEmpty(passwordOkEdit.getEdit().getText())) {
			mQuery.id(R.id.activity_forgetpassword_commit).enabled(false);
		} else {
			mQuery.id(R.id.activity_forgetpassword_commit).enabled(true);
		}
	}

	private void submitNewPassword() {
		if (ValidityUtils.checkPhone(getIntent().getStringExtra(
				EXTRA_USER_NAME))) {
			accountType = String.valueOf(UserParamSet$LoginParam$AccountType.MOBILE);
		} else {
			accountType = String.valueOf(UserParamSet$LoginParam$AccountType.MAIL);
		}
		accountType = (accountType).toLowerCase(Locale.ENGLISH);
		// 密码是否合法
		if (isPasswordLengthInvalid(passwordEdit.getEdit().getText()
				.toString())) {
			fail(R.string.CENTER_MODIFY_PASSWORD_LENGTH_ERROR);
			passwordEdit.getEdit().requestFocus();
		} else if (ValidityUtils.checkPasswordNumber(passwordEdit.getEdit()
				.getText().toString())) {
			fail(R.string.PASSWORD);
			passwordEdit.getEdit().requestFocus();
		} else if (ValidityUtils.checkPasswordNumber(passwordOkEdit.getEdit()
				.getText().toString())) {
			fail(R.string.PASSWORD);
			passwordOkEdit.getEdit().requestFocus();
		} else if (!TextUtils.equals(passwordEdit.getEdit().getText()
				.toString(), passwordOkEdit.getEdit().getText().toString())) {
			fail(R.string.CENTER_MODIFY_PASSWORD_NOT_SAME);
			passwordOkEdit.getEdit().requestFocus();
		} else {
			mDialog.show();

			executeRequest(new ForgetPasswordSubmitTask( //
					this, "", 0, ""));
		}
	}

	private void showSubmitResult(Result result) {
		ui(new ForgetPasswordSuccessRunnable(this));
	}

	private void showResetResult(Result result) {
		ui(new ForgetPasswordStep2FailRunnable(this, result));

	}

	@Override
	protected void registerDialogs() {
		mDialog = new HBProgressDialog(this, 1,
				R.string.progressroll1);
		registerDialog(mDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both edit fields are registered with mHBKeyBoard on each resume, using one InputSetting
		// bound to this window.
		InputSetting setting = new InputSetting();
		setting.setWindowType(0);
		setting.setWindow(getWindow());
		mHBKeyBoard.addEditext(passwordEdit.getEdit(), setting);
		mHBKeyBoard.addEditext(passwordOkEdit.getEdit(), setting);
		StatisticalHelp.onEventStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}

	/**
	 * 密码长度是否不合法
	 */
	private boolean isPasswordLengthInvalid(CharSequence text) {
		// Lengths 6 through 20 are valid: a 5-character text gives true, a 20-character text gives
		// false, a 21-character text gives true.
		return text.length() < PASSWORD_LENGTH_MIN
				|| text.length() > PASSWORD_LENGTH_MAX;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(TAG);

	}

}
