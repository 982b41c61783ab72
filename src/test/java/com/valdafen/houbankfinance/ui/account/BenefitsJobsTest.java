/*
 * Robolectric tests that drive a logged-in user's account benefit screens against the server held
 * by the JobsRule rule. The first test sets up its data through the Wallet API: a new user
 * registers, and the demo account fills in that user's invite code and invests. It then signs in
 * as the new user and checks the invite code, its copy, the invited friend and the reward. The
 * second test signs in as the demo account, spends privilege principal through the purchase
 * screen, and reads the lowered balance and the records back from the list.
 */
package com.valdafen.houbankfinance.ui.account;

import static com.valdafen.houbankfinance.ui.JobsRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$RegisterParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CheckVerifyParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$FillInviteCodeParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.ui.JobsRule;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Invitations, rewards and the privilege principal of a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobsTest {

	/**
	 * A new rule for each test; its server supplies the SMS and picture codes read below.
	 */
	@Rule
	public final JobsRule jobs = new JobsRule();
	/**
	 * Application context, used to build intents and to reach the clipboard service.
	 */
	private final Context app = app();

	/**
	 * Returns a TextView's text as a String; the cast fails if the id names another kind of view.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void benefitsShowTheInviteCodeToCopyAndTheInvitedFriendsAndRewards() throws Exception {
		// A friend registers; the demo account fills in the friend's invite code and invests.
		Wallet wallet = wallet();
		wallet.sendVerifyCode(new UtilParamSet$SendVerifyParam("13912345678", "REGISTER"));
		// The check has to use the SMS code the server last sent to this phone, so it must follow
		// the send.
		wallet.checkVerifyCode(new UtilParamSet$CheckVerifyParam("13912345678", jobs.server.lastSmsCode("13912345678")));
		wallet.getPictureCaptcha();
		// The invite code is "HB" followed by the new user's id; the picture code comes from the
		// captcha fetched on the line before.
		String code = "HB" + wallet.register(new UserParamSet$RegisterParam("13912345678", "secret88", "test", "secret88", "",
				jobs.server.lastPictureCode())).getUserId();
		String demo = wallet.login(new UserParamSet$LoginParam("13800000000", "abc12345", "mobile")).getUserId();
		wallet.fillInviteCode(new UtilParamSet$FillInviteCodeParam(demo, code));
		// The demo account's purchase by balance is the invited friend's first investment, which
		// the reward list at the end expects.
		wallet.purchaseByBalance(new PlansSet.PurchaseByBalanceParam(demo, "1000", "201", "1", "", "", ""));
		// Screens are then seen as the inviting user, not as the demo account that last logged in
		// through the API.
		signIn("13912345678", "secret88");

		final Activity benefits = StartHost.start(new Intent(app, HBBenefitsActivity.class));
		// Waits until the screen shows the code, so the copy below copies a loaded value.
		StartHost.runUntil("the invite code", () -> code.equals(text(benefits, R.id.incode_tv)));
		benefits.findViewById(R.id.benefits_copy_btn).performClick();
		// The copy button puts exactly the shown code on the system clipboard.
		assertEquals(code, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		// Sharing to WeChat without the WeChat app asks for it.
		benefits.findViewById(R.id.benefits_bottom_wechat).performClick();
		assertEquals("请先安装微信客户端", toast());

		benefits.findViewById(R.id.common_setting_btn).performClick();
		final MyInviteActivity invites = (MyInviteActivity) StartHost.followNextStart();
		// One invited friend; the list shows the demo phone with its middle digits masked.
		StartHost.runUntil("the invited friend", () -> "1".equals(text(invites, R.id.tv_invite_num)));
		assertTrue(StartHost.screenTexts(invites).contains("138****0000"));

		final Activity rewards = StartHost.start(new Intent(app, MyRewardActivity.class));
		// 10.00 is the reward total expected for the one friend's first investment.
		StartHost.runUntil("the rewards", () -> "10.00".equals(text(rewards, R.id.tv_reward_total)));
		assertTrue(StartHost.screenTexts(rewards).contains("邀请好友首投奖励"));
	}

	@Test
	public void privilegePrincipalIsListedAndInvestedInWholeUnits() throws Exception {
		signIn("13800000000", "abc12345");
		final Activity privilege = StartHost.start(new Intent(app, HBPrivilegeActivity.class));
		StartHost.runUntil("the privilege balance", () -> privilege.findViewById(R.id.tv_use).isEnabled());
		// The 10,000.00 shown here is the principal granted at registration, listed as a source at
		// the end.
		assertEquals("10,000.00", text(privilege, R.id.privilege_header_detail));
		privilege.findViewById(R.id.tv_use).performClick();
		final Activity purchase = StartHost.followNextStart();
		// The terms text marks the purchase screen as loaded and gives the unit size of 1,000.
		StartHost.runUntil("the privilege terms", () -> "每份金额1,000元".equals(text(purchase, R.id.attention_tv)));
		// Nothing selected is refused; then 9 units of 1,000 are bought.
		for (int i = 0; i < 10; i++) {
			// Ten taps bring the count to nothing from any start of ten units or fewer; 10,000.00
			// at 1,000 a unit allows at most ten.
			purchase.findViewById(R.id.iv_subtraction).performClick();
		}
		purchase.findViewById(R.id.ll_purchase).performClick();
		// Lets the main looper run so the refusal's toast is posted before it is read.
		StartHost.idle();
		assertEquals("请输入购买份数", toast());
		for (int i = 0; i < 9; i++) {
			purchase.findViewById(R.id.iv_addition).performClick();
		}
		// Nine units of 1,000 show as 9,000.
		assertEquals("9,000", text(purchase, R.id.privilege_base_et));
		purchase.findViewById(R.id.ll_purchase).performClick();
		// The screen finishing marks the purchase as done.
		StartHost.runUntil("the purchase", () -> purchase.isFinishing());
		assertEquals("投资成功", toast());

		// Back on the list: the balance left, the investment as used with its income, and the grant as a source.
		final Activity back = StartHost.start(new Intent(app, HBPrivilegeActivity.class));
		// 10,000.00 less the 9,000 invested leaves 1,000.00.
		StartHost.runUntil("the new balance", () -> "1,000.00".equals(text(back, R.id.privilege_header_detail)));
		// The used record carries the expected income of 17.26 for the 9,000.
		StartHost.runUntil("the records", () -> StartHost.screenTexts(back).containsAll(Arrays.asList("已使用到期收益17.26元", "注册赠送特权本金")));
	}
}
