/*
 * These tests drive Wallet over HTTP against a local backend server that JobsRule starts for each
 * test. Each test reads back what that server issued or received, such as SMS codes, the picture
 * code, the session and cookies, to check the client's side. The tests cover registering and then
 * logging in with the session cookie carried on. They also check that server error codes and a
 * non-200 status come back in WalletException.
 */
package com.valdafen.houbankfinance.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$RegisterParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CheckVerifyParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.ui.JobsRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * api/Wallet as the app calls it, against the backend stand-in (stubs/backend) started here.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBackendTest {

	@Rule
	public final JobsRule jobs = new JobsRule();
	private Wallet wallet;

	@Before
	public void setUp() {
		// The rule resets Wallet's singleton before this runs, so each test gets a fresh instance.
		wallet = JobsRule.wallet();
	}

	@Test
	public void registerWithTheIssuedCodeThenLoginAndTheSessionCookieGoesWithTheNextRequest() throws Exception {
		String phone = "13912345678";
		// The server keeps the issued code for each phone, so the test reads it there instead of
		// receiving an SMS.
		wallet.sendVerifyCode(new UtilParamSet$SendVerifyParam(phone, "REGISTER"));
		String code = jobs.server.lastSmsCode(phone);
		assertNotNull(code);
		wallet.checkVerifyCode(new UtilParamSet$CheckVerifyParam(phone, code));
		// The picture captcha is fetched first so that lastPictureCode has a value for the
		// register call.
		wallet.getPictureCaptcha();
		User registered = wallet.register(new UserParamSet$RegisterParam(phone, "secret88", "test", "secret88", "",
				jobs.server.lastPictureCode()));
		assertNotNull(registered.getUserId());

		User user = wallet.login(new UserParamSet$LoginParam(phone, "secret88", "mobile"));
		assertEquals(registered.getUserId(), user.getUserId());
		// The session is captured right after login, so the check below compares the cookie
		// against the one login set.
		String session = "JSESSIONID=" + jobs.server.lastSessionIssued();

		BalanceMoney balance = wallet.getBalanceMoney(new UserParamSet$ApplyCashParam(user.getUserId()));
		assertEquals("0.00", balance.getBalanceMoney());
		assertEquals(session, jobs.server.lastCookie("investmentCenter/getAccountBalance"));
	}

	@Test
	public void aWrongCodeOrPasswordComesBackAsTheServersCode() throws Exception {
		String phone = "13712345678";
		wallet.sendVerifyCode(new UtilParamSet$SendVerifyParam(phone, "REGISTER"));
		// Appending a digit gives a code that can't match the issued one; for example, 123456
		// becomes 1234560.
		String wrong = jobs.server.lastSmsCode(phone) + "0";
		try {
			wallet.checkVerifyCode(new UtilParamSet$CheckVerifyParam(phone, wrong));
			fail("checked a code that was not issued");
		} catch (WalletException e) {
			assertEquals("20004", e.getCode());
		}
		try {
			wallet.login(new UserParamSet$LoginParam("13800000000", "not-the-password", "mobile"));
			fail("logged in with a wrong password");
		} catch (WalletException e) {
			assertEquals("20002", e.getCode());
			assertEquals("登录密码错误", e.getResult().getResmsg_cn());
		}
	}

	@Test
	public void aNon200AnswerComesBackWithTheHttpCode() {
		// The stand-in answers 404 to anything outside /mobile/.
		System.setProperty("wallet.api.base", jobs.server.baseUrl().replace("/mobile/", "/elsewhere/"));
		try {
			wallet.login(new UserParamSet$LoginParam("13800000000", "abc12345", "mobile"));
			fail("a 404 answer was taken as a login");
		} catch (WalletException e) {
			assertEquals("404", e.getCode());
		}
	}
}
