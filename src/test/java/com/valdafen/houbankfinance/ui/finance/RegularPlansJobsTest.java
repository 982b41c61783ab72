/*
 * Robolectric tests that take a user through the invest home, the regular plan list, a plan's
 * detail and its purchase, against the server held by JobsRule. Helpers open the detail screen
 * with the extras the plan list sends, sign in the demo user with a bound card, open plan 201's
 * purchase screen and submit an amount there. Each test waits with runUntil for loaded data before
 * tapping, and reads toasts and the next started activity. Money is checked through the balance
 * and the total invested that assets reads from the Wallet API.
 */
package com.valdafen.houbankfinance.ui.finance;

import static com.valdafen.houbankfinance.ui.JobsRule.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.handmark.pulltorefresh.library.*;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.*;
import com.valdafen.houbankfinance.api.assets.AssetsParamSet$IdParam;
import com.valdafen.houbankfinance.api.card.*;
import com.valdafen.houbankfinance.api.user.*;
import com.valdafen.houbankfinance.api.util.*;
import com.valdafen.houbankfinance.entity.*;
import com.valdafen.houbankfinance.ui.*;
import com.valdafen.houbankfinance.ui.account.*;
import com.valdafen.houbankfinance.utils.*;
import com.valdafen.houbankfinance.views.*;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The invest home, the plan list, the plan detail and the purchase, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class RegularPlansJobsTest {

	private static final String CARD = "6222020000000001";
	@Rule
	public final JobsRule jobs = new JobsRule();

	/** The detail screen as the plan list opens it (PlanItemClickListener2). */
	private static HBFinanceDetailActivity detail(String categoryId, String financeType, String planId) throws Exception {
		Intent intent = new Intent(app(), HBFinanceDetailActivity.class);
		// planId may be null, as for the novice plan opened by category and type alone.
		intent.putExtra("planId", planId).putExtra("categoryId", categoryId).putExtra("financeName", "定期理财")
				.putExtra("financeType", financeType);
		HBFinanceDetailActivity detail = (HBFinanceDetailActivity) StartHost.start(intent);
		// The purchase button turns enabled once the plan has loaded, so callers can tap it
		// straight away.
		StartHost.runUntil("the plan", () -> detail.findViewById(R.id.action_purchase).isEnabled());
		return detail;
	}

	/** A finger pulls the view down and lets go. */
	private static void pullDown(View view) {
		StartHost.drag(view, 10, 40, 80, 400, 800, 800);
	}

	/** The demo user logs in and has a card bound as HBCardActivity does it. */
	private String loginWithCard() throws Exception {
		login(DEMO, "abc12345");
		jobs.bindCard("01020000", CARD);
		// Returns the user id the app stored at login; assets uses it to query this user's money.
		return SharedPreferencesUtil.getUserId(app());
	}

	private static HBPurchaseActivity purchaseScreen() throws Exception {
		// Plan 201 in category 2, type 2.
		detail("2", "2", "201").findViewById(R.id.action_purchase).performClick();
		HBPurchaseActivity buy = (HBPurchaseActivity) StartHost.followNextStart();
		// The 20,000.00 balance on screen marks the purchase screen as loaded.
		StartHost.runUntil("the balance", () -> "20,000.00".equals(text(buy, R.id.caft_balance_tv)));
		return buy;
	}

	private static void submit(HBPurchaseActivity buy, String amount) {
		((HBEditText) buy.findViewById(R.id.invest_et)).setText(amount);
		buy.findViewById(R.id.investment_bt).performClick();
		// Idles the main looper so any toast or next activity the tap produces is there before the
		// caller reads it.
		StartHost.idle();
	}

	private String[] assets(String user) throws Exception {
		// Two strings, the balance first and the total invested second, so tests compare them as a
		// list such as ["19000.00", "1000.00"].
		return new String[] { wallet().getBalanceMoney(new UserParamSet$ApplyCashParam(user)).getBalanceMoney(),
				wallet().getTotalInvestAmount(new AssetsParamSet$IdParam(user)).getTotalInvestAmount() };
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void investHomeShowsBannersAndCategoriesThenThePlanListAndADetail() throws Exception {
		// Marks the guide as viewed before launch; the launch's next started activity is then cast
		// to MainActivity.
		NonPaySQLiteUtils.getInstance(app()).setGuideViewed(null, "Y");
		StartHost.launch();
		MainActivity main = (MainActivity) StartHost.followNextStart();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// The invest home is the pager adapter's first page.
		HBFinancialFragment home = (HBFinancialFragment) ((MyViewPagerAdapter) pager.getAdapter()).getItem(0);
		ViewGroup tiles = (ViewGroup) home.getView().findViewById(R.id.hb_finance_layout);
		HBBannerView banner = HBFinancialFragment.getBannerView(home);
		// Three category tiles and two banners must be in place before any tap.
		StartHost.runUntil("banners and plan categories",
				() -> tiles.getChildCount() == 3 && HBBannerView.getViews(banner).size() == 2);
		PullToRefreshScrollView homePull = HBFinancialFragment.getScrollView(home);
		// Waits out the first load, so the pull below starts a new refresh instead of meeting the
		// running one.
		StartHost.runUntil("the first load", () -> !homePull.isRefreshing());
		pullDown(homePull);
		assertTrue(homePull.isRefreshing());
		StartHost.runUntil("the reload", () -> !homePull.isRefreshing());
		HBBannerView.getViews(banner).get(0).findViewById(R.id.banner_item_iv).performClick();
		// The banner starts a web screen; its intent is taken from the application's
		// started-activity queue, with the URL and title as extras.
		Intent web = shadowOf(app()).getNextStartedActivity();
		assertEquals("https://www.wallet-service.example/activity/novice.html", web.getStringExtra("extra_url"));
		assertEquals("新手专享 9% 起", web.getStringExtra("extra_title"));
		assertEquals("定期理财", ((TextView) tiles.getChildAt(1).findViewById(R.id.hb_finance_item_title)).getText());

		// The current deposit asks a logged-out user to log in.
		tiles.getChildAt(0).findViewById(R.id.hb_finance_child).performClick();
		// Tile 0, the current deposit, sends the logged-out user to LoginActivity.
		assertTrue(StartHost.followNextStart() instanceof LoginActivity);
		// Pauses and resumes the main screen, as leaving the login screen would, before the next
		// tile is tapped.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);

		// The regular plans open their list.
		tiles.getChildAt(1).findViewById(R.id.hb_finance_child).performClick();
		HBRegularListActivity list = (HBRegularListActivity) StartHost.followNextStart();
		ListView rows = HBRegularListActivity.getListView(list);
		// Three plans on the list; the same count must still hold after the refresh.
		StartHost.runUntil("the plans", () -> HBRegularListActivity.getRegularAdapter(list).getCount() == 3);
		assertTrue(StartHost.screenTexts(list).containsAll(asList("稳盈3月", "稳盈6月", "+0.5%")));

		// Pull to refresh loads the list again.
		PullToRefreshListView pull = HBRegularListActivity.getPullToRefreshListView(list);
		pullDown(pull);
		assertTrue(pull.isRefreshing());
		StartHost.runUntil("the refresh", () -> !pull.isRefreshing());
		assertEquals(3, HBRegularListActivity.getRegularAdapter(list).getCount());

		// A row opens the plan's detail; buying asks a logged-out user to log in.
		for (int i = 0; i < rows.getChildCount(); i++) {
			TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.regular_list_item_name);
			if (name != null && "稳盈6月".equals(name.getText().toString()))
				rows.getChildAt(i).findViewById(R.id.gotoApply).performClick();
		}
		HBFinanceDetailActivity detail = (HBFinanceDetailActivity) StartHost.followNextStart();
		StartHost.runUntil("the plan", () -> detail.findViewById(R.id.action_purchase).isEnabled());
		assertEquals("按月付息", text(detail, R.id.withdrawal_rate));
		assertEquals("+0.5%", text(detail, R.id.rate_increase));
		detail.findViewById(R.id.action_purchase).performClick();
		// Buying while logged out also leads to LoginActivity.
		assertTrue(StartHost.followNextStart() instanceof LoginActivity);
	}

	@Test
	public void aUserWithoutRealNameIsSentFromTheDetailToTheRealNameCheck() throws Exception {
		// A fresh phone is registered through the API and logged in, so this user has passed no
		// real-name check.
		String phone = "13911112222";
		Wallet wallet = wallet();
		wallet.sendVerifyCode(new UtilParamSet$SendVerifyParam(phone, "REGISTER"));
		wallet.checkVerifyCode(new UtilParamSet$CheckVerifyParam(phone, jobs.server.lastSmsCode(phone)));
		wallet.getPictureCaptcha();
		wallet.register(new UserParamSet$RegisterParam(phone, "secret88", "test", "secret88", "", jobs.server.lastPictureCode()));
		login(phone, "secret88");

		HBFinanceDetailActivity detail = detail("2", "2", "201");
		detail.findViewById(R.id.action_purchase).performClick();
		// Waits for a dialog and for the screen to show the msg_auth string.
		StartHost.runUntil("the real-name dialog", () -> StartHost.showingDialog() != null
				&& StartHost.screenTexts(detail).contains(detail.getString(R.string.msg_auth)));
		Dialog dialog = StartHost.showingDialog();
		// The dialog's confirm button leads to AuthActivity.
		dialog.findViewById(R.id.updaterightnow).performClick();
		AuthActivity auth = (AuthActivity) StartHost.followNextStart();
		// Once checked, the purchase opens on the plan of the detail's lock period.
		((TextView) auth.findViewById(R.id.userName)).setText("张三");
		((TextView) auth.findViewById(R.id.idCard)).setText("110101199202023456");
		auth.findViewById(R.id.btn_ok).performClick();
		// A successful check opens the purchase screen directly.
		HBPurchaseActivity buy = (HBPurchaseActivity) StartHost.followNextStart();
		StartHost.runUntil("the plans", () -> HBPurchaseActivity.getPlans(buy) != null);
		// The plan chosen is 201, the plan of the detail the check started from.
		assertEquals("201", HBPurchaseActivity.getPlan(buy).getPlanId());
		submit(buy, "100");
		// The new user has no card, so the purchase is refused.
		assertEquals("请先绑定银行卡", toast());
	}

	@Test
	public void aPurchaseByBalanceKeepsTheAmountRulesLeavesAnOrderAndOnlyTheNovicePlanIsThenClosed() throws Exception {
		String user = loginWithCard();
		HBPurchaseActivity buy = purchaseScreen();
		// The agreement link opens a web screen titled with the plan name, whose URL ends with the
		// plan id.
		buy.findViewById(R.id.agreement_tv).performClick();
		Intent contract = StartHost.followNextStart().getIntent();
		assertEquals("稳盈3月服务协议", contract.getStringExtra("extra_title"));
		assertTrue(contract.getStringExtra("extra_url").endsWith("/agreement/201.html"));
		// 50 is below the 100.00 minimum.
		submit(buy, "50");
		assertEquals("起投金额为100.00元", toast());
		// 600000 is above the 500,000.00 limit for one purchase.
		submit(buy, "600000");
		assertEquals("单笔最多投资500,000.00元", toast());
		// A lone dot and an empty field both count as no amount.
		submit(buy, ".");
		assertEquals("请输入投资金额", toast());
		submit(buy, "");
		assertEquals("请输入投资金额", toast());
		submit(buy, "1000");
		// 1000 passes the rules; the screen shows an expected income of 18.49 as the confirm
		// screen opens.
		assertEquals("预计到期收益18.49元", text(buy, R.id.income_tv_main));
		HBSureJoinActivity sure = (HBSureJoinActivity) StartHost.followNextStart();
		assertEquals("1,000.00", text(sure, R.id.inman_sure_join_total));
		sure.findViewById(R.id.ensure_add).performClick();
		Activity done = StartHost.followNextStart();
		assertTrue(done instanceof SuccessedActivity && StartHost.screenTexts(done).contains("投资成功") && sure.isFinishing());
		// 20000.00 less 1000.00 gives a balance of 19000.00, with 1000.00 invested.
		assertEquals(asList("19000.00", "1000.00"), asList(assets(user)));

		// Another regular plan can still be bought; the novice plan cannot.
		detail("2", "2", "202").findViewById(R.id.action_purchase).performClick();
		// Plan 202 still opens its purchase screen after the buy.
		assertTrue(StartHost.followNextStart() instanceof HBPurchaseActivity);
		// The novice plan, category 5 and type 3 with no plan id, now refuses this user.
		detail("5", "3", null).findViewById(R.id.action_purchase).performClick();
		StartHost.runUntil("the novice hint", () -> "仅限新手用户投资".equals(toast()));
	}

	@Test
	public void aPurchaseByCardStaysUnpaidUntilThePaymentSucceeds() throws Exception {
		String user = loginWithCard();
		HBPurchaseActivity buy = purchaseScreen();
		// 30000 is more than the 20,000.00 balance, so confirming needs the card and an SMS code.
		submit(buy, "30000");
		HBSureJoinActivity sure = (HBSureJoinActivity) StartHost.followNextStart();
		// The same dialog instance is reused in both rounds.
		HBTransPasswordDialog code = HBSureJoinActivity.getPasswordDialog(sure);
		for (boolean paid : new boolean[] { false, true }) {
			// Payments fail in round one and succeed in round two.
			jobs.server.setPaymentsSucceed(paid);
			sure.findViewById(R.id.ensure_add).performClick();
			StartHost.runUntil("the SMS code dialog", code::isShowing);
			// Kept so a resent code can be told apart from this one.
			String sms = jobs.server.lastSmsCode(DEMO);
			if (paid) {
				// After the 60 s countdown a new code can be sent; it replaces the first one.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
				// Idling 61 seconds puts the clock one second past the countdown, so the send
				// button works again.
				code.findViewById(R.id.send_verify).performClick();
				StartHost.runUntil("a new code", () -> !sms.equals(jobs.server.lastSmsCode(DEMO)));
			}
			// Enters the newest code, which in the paid round is the resent one.
			code.setEditText(jobs.server.lastSmsCode(DEMO));
			code.findViewById(R.id.tv_confirm).performClick();
			if (!paid) {
				StartHost.runUntil("the unpaid answer", () -> "支付未完成，订单未支付".equals(toast()));
				// An unpaid order moves no money: 20000.00 balance and 0.00 invested.
				assertEquals(asList("20000.00", "0.00"), asList(assets(user)));
			}
		}
		// The paid round ends on the success screen.
		assertTrue(StartHost.followNextStart() instanceof SuccessedActivity);
		// The balance paid 20000 of it, as the purchase screen showed.
		assertEquals(asList("0.00", "30000.00"), asList(assets(user)));
		// The order kept while unpaid leaves the unpaid ones once paid.
		assertTrue(NonPaySQLiteUtils.getInstance(app()).getNoPayList(user).isEmpty());
	}
}
