/*
 * Shows the login form and sends the login request. setLoginAccount prefills the last used
 * account. LoginInputWatcher observes both fields, and refreshButton enables the login button only
 * when both are non-empty. LoginClickListener reaches isInputValid and submitLogin through static
 * dispatchers. submitLogin sets the account type and runs LoginTask, whose outcome comes back
 * through notifyLoginUser or notifyLoginResult. Each onResume attaches the custom keyboard to the
 * password field, registers the registration receiver and leaves the screen if a user is already
 * logged in.
 */
package com.valdafen.houbankfinance.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam$AccountType;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.resever.MyRegisterSuccessReceiver;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.HbKeyBoard.InputSetting;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.ValidityUtils;
import com.valdafen.houbankfinance.views.HBEditText;
import com.valdafen.houbankfinance.views.HBEditText.OnTextChangeListener;

import java.util.Locale;

import unnamed.LoginTask;
import unnamed.LoginSuccessRunnable;
import unnamed.LoginFailRunnable;
import unnamed.LoginClickListener;
import unnamed.LoginInputWatcher;

/**
 * 登录界面
 */
public class LoginActivity extends BaseDialogActivity {

	public static final String EXTRA_FROM_LAUCHING = "com.valdafen.houbankfinance.ui.account.LoginActivity.EXTRA_FROM_LAUCHING";

	private String account;
	private String password;
	/**
	 * Holds the lowercased name of MOBILE or MAIL, set by submitLogin for LoginTask to read.
	 */
	private String mAccountType;

	private HBProgressDialog progressDialog;
	private MyRegisterSuccessReceiver registerReceiver;
	private HBEditText passwordEdit;

	/**
	 * These static accessors and dispatch methods forward to private members so the helpers in
	 * unnamed can reach them.
	 */
	public static String getAccount(LoginActivity activity) {
		return activity.account;
	}

	public static String getPassword(LoginActivity activity) {
		return activity.password;
	}

	public static String getAccountType(LoginActivity activity) {
		return activity.mAccountType;
	}

	public static HBProgressDialog getProgressDialog(LoginActivity activity) {
		return activity.progressDialog;
	}

	public static boolean isInputValid(LoginActivity activity) {
		return activity.isInputValid();
	}

	public static void triggerLogin(LoginActivity activity) {
		activity.submitLogin();
	}

	public static void triggerRefreshButton(LoginActivity activity) {
		activity.refreshButton();
	}

	public static void notifyLoginUser(LoginActivity activity, User user) {
		activity.onLoginSuccess(user);
	}

	public static void notifyLoginResult(LoginActivity activity, Result result) {
		activity.onLoginResult(result);
	}

	/************** 登陆按钮监听操作 START *************************************************************************/
	private View.OnClickListener loginClickListener = new LoginClickListener(this);

	/************** 登陆按钮监听操作 END ***************************************************************************/

	/*********** EditText输入监听操作 START ********************************************************************************/
	private OnTextChangeListener textChangeListener = new LoginInputWatcher(this);

	/*********** EditText输入监听操作 END **********************************************************************************/

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Writes a system-wide setting that turns off briefly showing typed password characters.
		Settings.System.putInt(getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD, 0);
		registerReceiver = new MyRegisterSuccessReceiver();
		// getView is used here, so the layout from contentView must already exist.
		setLoginAccount();
		WalletApplication.getApplication(LoginActivity.this).addActivity("LoginActivity", this);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.login_view);
		// One shared listener serves all four views and has to tell them apart by view.
		getView(R.id.login_btn).setOnClickListener(loginClickListener);
		getView(R.id.login_forget_password).setOnClickListener(loginClickListener);
		getView(R.id.live_back_img).setOnClickListener(loginClickListener);
		getView(R.id.login_register_quick).setOnClickListener(loginClickListener);
		((HBEditText) getView(R.id.login_edit_user)).setOnTextChange(textChangeListener);
		((HBEditText) getView(R.id.login_edit_password)).setOnTextChange(textChangeListener);
		((HBEditText) getView(R.id.login_edit_user)).hideLine(true);
		((HBEditText) getView(R.id.login_edit_password)).hideLine(true);

	}

	/**
	 * 绑定提交数据
	 * */
	@SuppressLint("DefaultLocale")
	private void submitLogin() {
		// An account that passes checkPhone is sent as MOBILE, and anything else as MAIL.
		if (ValidityUtils.checkPhone(account)) {
			mAccountType = String.valueOf(UserParamSet$LoginParam$AccountType.MOBILE);
		} else {
			mAccountType = String.valueOf(UserParamSet$LoginParam$AccountType.MAIL);
		}
		mAccountType = mAccountType.toLowerCase(Locale.ENGLISH);
		executeRequest(new LoginTask(this, "", 0, ""));
	}

	/***************** 请求完成后处理结果区 START **********************************************************************************/
	/**
	 * 处理请求登录成功后的操作
	 * */
	private void onLoginSuccess(User user) {
		// Only the success path dismisses the progress dialog here. The failure path leaves it to
		// LoginFailRunnable.
		progressDialog.dismiss();
		ui(new LoginSuccessRunnable(this, user));
	}

	/**
	 * with errors
	 * */
	private void onLoginResult(Result result) {
		ui(new LoginFailRunnable(this, result));
	}

	/***************** 请求完成后处理结果区 END *************************************************************************************/

	@Override
	protected void registerDialogs() {
		// Not cancelable, so back cannot hide it while a login is in progress.
		progressDialog = new HBProgressDialog(this, 0, R.string.submitting_text);
		progressDialog.setCancelable(false);
		registerDialog(progressDialog);
	}

	/**
	 * 验证输入值的合法性，可以根据需求加入你需要的判断
	 * */
	private boolean isInputValid() {
		// Also refreshes the account and password fields that LoginTask reads. The checks run in
		// order, so with both fields empty only login_validate_global is shown.
		account = ((HBEditText) getView(R.id.login_edit_user)).getText().toString();
		password = ((HBEditText) getView(R.id.login_edit_password)).getText().toString();
		boolean result = false;
		if (TextUtils.isEmpty(account)) {
			fail(R.string.login_validate_global);
		} else if (TextUtils.isEmpty(password)) {
			fail(R.string.login_validate_password);
		} else {
			result = true;
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-attaches the custom keyboard to the password field on every resume.
		passwordEdit = (HBEditText) findViewById(R.id.login_edit_password);
		InputSetting settings = new InputSetting();
		settings.setWindowType(0);
		settings.setWindow(this.getWindow());
		mHBKeyBoard.addEditext(passwordEdit.getEdit(), settings);
		StatisticalHelp.onEventStart(this);
		// Registered on each resume but unregistered only in onDestroy.
		registerReceiver(registerReceiver, new IntentFilter("com.valdafen.houbankfinance.REGISTER_SUCCESSED"));
		// If a user is already logged in, this goes through onBackPressed, so the same RESULT_OK
		// and MainActivity handling applies.
		leaveIfLoggedIn();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(registerReceiver);
		WalletApplication.getApplication(LoginActivity.this).DeleteAcitivity("LoginActivity");
	}

	@Override
	public void onBackPressed() {
		// Set before super.onBackPressed so the caller receives RESULT_OK.
		setResult(RESULT_OK);
		super.onBackPressed();
		animToDown();
		// MainActivity is restarted only when the intent carries the EXTRA_FROM_MAIN key. Any
		// update entity is forwarded along with that flag.
		if (getIntent().hasExtra("com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity.EXTRA_FROM_MAIN")) {
			if (getIntent().hasExtra(MainActivity.EXTRA_UPDATEENTITY)) {
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				startActivity(intent.putExtra("com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity.EXTRA_FROM_MAIN", true).putExtra(
						MainActivity.EXTRA_UPDATEENTITY,
						getIntent().getSerializableExtra(MainActivity.EXTRA_UPDATEENTITY)));
			} else {
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				startActivity(intent);
			}
		}
	}

	public void setLoginAccount() {
		account = SharedPreferencesUtil.getHistoryUser(mContext);
		// An empty history leaves the field as the layout set it.
		if (!TextUtils.isEmpty(account))
			((HBEditText) getView(R.id.login_edit_user)).setText(account);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}

	private void refreshButton() {
		account = ((HBEditText) getView(R.id.login_edit_user)).getText().toString();
		password = ((HBEditText) getView(R.id.login_edit_password)).getText().toString();
		// Enabled only when both fields are non-empty. One space counts as non-empty.
		getView(R.id.login_btn).setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password));
	}

	private void leaveIfLoggedIn() {
		if (isLoggedIn()) {
			onBackPressed();
		}
	}

}
