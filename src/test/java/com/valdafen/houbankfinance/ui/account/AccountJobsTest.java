/*
 * Drives the account screens end to end under Robolectric against the server held by the jobs
 * rule: each test opens a screen, types into fields, taps buttons and then waits on the main
 * looper for a toast, a started activity or a finishing screen. SMS and picture codes are read
 * back from that server instead of being known in advance. Screens are started one by one through
 * StartHost, so when one screen returns a result to another, the test hands it over with
 * receiveResult. The demo account logs in with abc12345 and has user id 10001.
 */
package com.valdafen.houbankfinance.ui.account;

import static com.valdafen.houbankfinance.ui.JobsRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.ui.JobsRule;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.views.HBEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Register, log in and out, forgotten password, change password, change phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * Supplies the server whose codes and cookies the tests read; the other helpers come from the
	 * static JobsRule import.
	 */
	@Rule
	public final JobsRule jobs = new JobsRule();

	/**
	 * Starts a screen with an explicit intent, as a direct startActivity would, and returns it
	 * once the main looper has idled.
	 */
	private static Activity open(Class<?> screen) throws Exception {
		return StartHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/**
	 * Waits, within StartHost's 20 s limit, until the activity has called finish; the message
	 * names its class, so a timeout says which screen stayed open.
	 */
	private static void finished(Activity a) throws InterruptedException {
		StartHost.runUntil(a.getClass().getSimpleName() + " finishing", a::isFinishing);
	}

	/**
	 * Polls the server until it has recorded a code for this number, then reads it again; the code
	 * exists only once the send task has reached the server, so reading it at once could give
	 * null.
	 */
	private static String code(BackendServer server, String phone) throws InterruptedException {
		StartHost.runUntil("SMS code to " + phone, () -> server.lastSmsCode(phone) != null);
		return server.lastSmsCode(phone);
	}

	@Test
	public void b1RegisterWithCaptchaAndSmsCodeThenFillAnInviteCode() throws Exception {
		String phone = "13912345678";
		RegisterActivity reg = (RegisterActivity) open(RegisterActivity.class);
		View captcha = reg.findViewById(R.id.captchaImage);
		// The test treats a captcha view with no running animation as loaded, so lastPictureCode
		// then matches the picture on screen.
		StartHost.runUntil("the picture captcha", () -> captcha.getAnimation() == null);
		assertTrue(reg.findViewById(R.id.clearIcon).isShown());
		type(reg, R.id.phone, phone);
		click(reg, R.id.sendVerifyCode);
		String sms = code(jobs.server, phone);
		type(reg, R.id.password, "secret88");
		type(reg, R.id.confirmPassword, "secret88");
		// A wrong SMS code is refused and a new captcha comes.
		type(reg, R.id.username, sms + "0");
		// The picture code has to match the captcha on screen at that moment, so it is read right
		// before each submit.
		type(reg, R.id.verifyIdCodeEt, jobs.server.lastPictureCode());
		assertTrue(reg.findViewById(R.id.submitButton).isEnabled());
		click(reg, R.id.submitButton);
		awaitToast("短信验证码错误");
		// The refusal loads a new captcha, so the earlier picture code no longer holds and a fresh
		// one is read before the second submit.
		StartHost.runUntil("a new captcha", () -> captcha.getAnimation() == null);
		type(reg, R.id.username, sms);
		type(reg, R.id.verifyIdCodeEt, jobs.server.lastPictureCode());
		click(reg, R.id.submitButton);
		// A correct submit starts the invite-code screen and closes registration; the new account
		// is expected to get id 10002, one past the demo user's 10001 checked in b2.
		InviteCodeActivity invite = (InviteCodeActivity) StartHost.followNextStart();
		assertTrue(reg.isFinishing());
		assertEquals("10002", SharedPreferencesUtil.getUserId(invite));

		// The confirm button stays disabled until a code is typed; an unknown code only brings a
		// toast, a known one finishes the screen.
		assertFalse(invite.findViewById(R.id.conrim_commit_btn).isEnabled());
		type(invite, R.id.invite_code_edit_text, "HB99999");
		click(invite, R.id.conrim_commit_btn);
		awaitToast("邀请码不存在");
		type(invite, R.id.invite_code_edit_text, "HB10001");
		click(invite, R.id.conrim_commit_btn);
		finished(invite);
		// REGISTER_SUCCESSED goes out for LoginActivity's MyRegisterSuccessReceiver.
		assertEquals("com.valdafen.houbankfinance.REGISTER_SUCCESSED",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void b2LoginRefusesEmptyFieldsShowsAWrongPasswordPrefillsTheAccountAndLogsOut() throws Exception {
		LoginActivity login = (LoginActivity) open(LoginActivity.class);
		// Three refusals in turn: empty form, missing password, wrong password; none of them may
		// finish the login screen.
		click(login, R.id.login_btn);
		awaitToast(login.getString(R.string.login_validate_global));
		type(login, R.id.login_edit_user, DEMO);
		click(login, R.id.login_btn);
		awaitToast(login.getString(R.string.login_validate_password));
		type(login, R.id.login_edit_password, "wrong123");
		click(login, R.id.login_btn);
		awaitToast("登录密码错误");
		assertFalse(login.isFinishing());

		login(DEMO, "abc12345");
		assertEquals("10001", SharedPreferencesUtil.getUserId(login));

		SettingActivity setting = (SettingActivity) open(SettingActivity.class);
		click(setting, R.id.btn_logout);
		// Logout asks for confirmation in a dialog; updatecancel is the button that goes on, since
		// the user is logged out after it.
		StartHost.showingDialog().findViewById(R.id.updatecancel).performClick();
		assertFalse(setting.isLoggedIn());

		// A new login screen prefilled with the demo number shows that logout keeps the last
		// account name.
		login = (LoginActivity) open(LoginActivity.class);
		assertEquals(DEMO, ((HBEditText) login.findViewById(R.id.login_edit_user)).getText().toString());
	}

	@Test
	public void b3ForgottenPasswordIsResetWithAnSmsCode() throws Exception {
		LoginActivity login = (LoginActivity) open(LoginActivity.class);
		click(login, R.id.login_forget_password);
		Activity forget = StartHost.followNextStart();
		type(forget, R.id.forget_pass_edit_phone, DEMO);
		click(forget, R.id.forgetPassWord_getvertification);
		type(forget, R.id.forget_pass_edit_vertification, code(jobs.server, DEMO));
		// The check task reads both fields through the screen's shared AQuery, which the countdown
		// moves on the main thread: the main thread stays still until the check is sent.
		forget.findViewById(R.id.forgetPassWord_sure).performClick();
		// Polls up to 2000 times at 10 ms, about 20 s, without idling the looper, and falls
		// through silently; if the check never arrives, followNextStart then times out.
		for (int i = 0; i < 2000 && jobs.server.lastCookie("user/checkCaptcha") == null; i++) {
			Thread.sleep(10);
		}
		Activity step2 = StartHost.followNextStart();
		assertTrue(step2 instanceof ForgetPasswordStep2Activity);
		type(step2, R.id.activity_forgetpassword_edittext, "newpass99");
		type(step2, R.id.activity_forgetpassword_edittext_re, "newpass98");
		click(step2, R.id.activity_forgetpassword_commit);
		awaitToast(step2.getString(R.string.CENTER_MODIFY_PASSWORD_NOT_SAME));
		type(step2, R.id.activity_forgetpassword_edittext_re, "newpass99");
		click(step2, R.id.activity_forgetpassword_commit);
		finished(step2);
		awaitToast(step2.getString(R.string.reset_success));
		// Each activity was started on its own, so forget gets step2's result by hand; forget
		// finishing shows it closes on that result.
		shadowOf(forget).receiveResult(step2.getIntent(), shadowOf(step2).getResultCode(), null);
		assertTrue(forget.isFinishing());
		// Logging in with the new password shows the reset reached the server.
		login(DEMO, "newpass99");
	}

	@Test
	public void b4ChangeLoginPassword() throws Exception {
		login(DEMO, "abc12345");
		Activity modify = open(ModifyPasswordActivity.class);
		type(modify, R.id.old_password_edit, "wrong123");
		// The password abc is refused on the spot, before any request, so the wrong old password
		// is only reported once the new one passes.
		type(modify, R.id.new_password_edit, "abc");
		type(modify, R.id.confirm_password_edit, "abc");
		click(modify, R.id.btn_form_submit);
		awaitToast(modify.getString(R.string.user_password_invalid));
		type(modify, R.id.new_password_edit, "newpass99");
		type(modify, R.id.confirm_password_edit, "newpass99");
		click(modify, R.id.btn_form_submit);
		awaitToast("原登录密码错误");
		type(modify, R.id.old_password_edit, "abc12345");
		click(modify, R.id.btn_form_submit);
		finished(modify);
		awaitToast(modify.getString(R.string.submit_success));
		// Logging in through Wallet with the new password shows the server took the change.
		Wallet.getInstance(modify).login(new UserParamSet$LoginParam(DEMO, "newpass99", "mobile"));
	}

	@Test
	public void b5ChangePhoneWithCodesToTheOldAndTheNewNumber() throws Exception {
		String phone = "13911112222";
		login(DEMO, "abc12345");
		Activity modify = open(ModifyPhoneActivity.class);
		// The old number is shown with its middle four digits masked.
		assertEquals("138****0000", ((TextView) modify.findViewById(R.id.old_phone)).getText().toString());
		click(modify, R.id.send_auth_code);
		// The first code goes to the old number; the second, below, goes to the new one.
		type(modify, R.id.validate_code, code(jobs.server, DEMO));
		click(modify, R.id.register_next);
		Activity bind = StartHost.followNextStart();
		assertTrue(bind instanceof BindingMobileActivity);
		type(bind, R.id.mobile_edit, phone);
		click(bind, R.id.verifyBtn);
		String sms = code(jobs.server, phone);
		// The code field is enabled only after the send, so typing waits for it.
		StartHost.runUntil("the code field", () -> bind.findViewById(R.id.verify_edit).isEnabled());
		type(bind, R.id.verify_edit, sms);
		click(bind, R.id.btn_next);
		Activity done = StartHost.followNextStart();
		assertTrue(done instanceof SuccessedActivity);
		assertTrue(bind.isFinishing());
		// Same hand-over as in b3: modify finishes once it gets bind's result.
		shadowOf(modify).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), null);
		assertTrue(modify.isFinishing());
		// The account now logs in by the new number, with its unchanged password.
		Wallet.getInstance(done).login(new UserParamSet$LoginParam(phone, "abc12345", "mobile"));
	}
}
