/*
 * Checks the account page and the screens behind it (totals, orders, fund flows, claims and
 * transfers) for the demo user, who holds two regular orders of 1,000 and 500 bought from the cash
 * balance. There are two ways in: accountPage goes from the launcher through MainActivity and
 * login, while logIn signs in from a bare activity and then starts screens directly. Texts are
 * checked with shown, which polls the main looper until an expected string appears, and
 * tapFirstRow opens the first row of each list under a view. page switches the tabs of the slide
 * screens, and figures are compared as formatted strings such as 18,500.00.
 */
package com.valdafen.houbankfinance.ui.account;

import static com.valdafen.houbankfinance.ui.JobsRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity;
import com.valdafen.houbankfinance.ui.HBDaiListDialog;
import com.valdafen.houbankfinance.ui.JobsRule;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.MyViewPagerAdapter;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.account.assign.AssignFragmentActivity;
import com.valdafen.houbankfinance.ui.account.assign.AssignSuccessApply;
import com.valdafen.houbankfinance.ui.account.assign.AssignableDetailActivity;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;
import com.valdafen.houbankfinance.ui.account.deal.DealFragmentActivity;
import com.valdafen.houbankfinance.ui.account.order.OrderFragmentActivity;
import com.valdafen.houbankfinance.views.HBEditText;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account page, its totals, records and transfers, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AssetsJobsTest {

	@Rule
	public final JobsRule jobs = new JobsRule();
	/**
	 * The wallet page's view, set by accountPage and read by screenOfRow and the tests; it stays
	 * null until accountPage runs.
	 */
	private View me;

	/** The day, taken when compared (a run may cross midnight). */
	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** From the launcher to the account page: logged out a row opens login; logged in, two orders. */
	private MainActivity accountPage() throws Exception {
		// With the guide marked as viewed, the launcher goes on to MainActivity.
		NonPaySQLiteUtils.getInstance(RuntimeEnvironment.getApplication()).setGuideViewed(null, "Y");
		StartHost.launch();
		MainActivity main = (MainActivity) StartHost.followNextStart();
		main.findViewById(R.id.wallet_button).performClick();
		StartHost.idle();
		// Item 1 of the pager adapter is the wallet page, whose view holds the account rows.
		me = ((MyViewPagerAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).getItem(1).getView();
		// Logged out, the login button shows and a row opens login instead of its own screen.
		assertTrue(me.findViewById(R.id.btn_login).isShown());
		me.findViewById(R.id.layout_order_list).performClick();
		login(StartHost.followNextStart(), DEMO, "abc12345");
		// After buying, switching tabs away and back reloads the page; it is ready once 1,500.00,
		// the 1,000 plus 500 in orders, shows.
		buy(main);
		main.findViewById(R.id.invest_button).performClick();
		main.findViewById(R.id.wallet_button).performClick();
		shown(main, "1,500.00");
		return main;
	}

	/** Logged in as LoginTask and LoginSuccessRunnable do it, with two regular orders. */
	private static Activity logIn() throws Exception {
		// A plain Activity serves only as the Context for signing in and buying.
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		signIn(DEMO, "abc12345");
		buy(a);
		return a;
	}

	private static void buy(Activity a) throws Exception {
		// Pairs are {id, amount} and the param takes the amount before the id: 1000 on 201 and 500
		// on 202.
		for (String[] p : new String[][] {{"201", "1000"}, {"202", "500"}}) {
			Wallet.getInstance(a).purchaseByBalance(new PlansSet.PurchaseByBalanceParam(
					SharedPreferencesUtil.getUserId(a), p[1], p[0], "1", "", "", ""));
		}
	}

	private List<String> screenOfRow(int id) throws Exception {
		accountPage();
		// The row's screen is ready once the name 稳盈3月 appears.
		me.findViewById(id).performClick();
		return shown(StartHost.followNextStart(), "稳盈3月");
	}

	private static View page(BaseSlideFragmentActivity a, int tab) {
		((ViewGroup) a.findViewById(R.id.title_tab_view)).getChildAt(tab).findViewById(R.id.tv_tab_item).performClick();
		StartHost.idle();
		return BaseSlideFragmentActivity.getPageAdapter(a).getItem(tab).getView();
	}

	/** The texts the screen shows (scrolled or not) once the expected one is there. */
	private static List<String> shown(Activity a, String expected) throws Exception {
		return shown(a.getWindow().getDecorView(), expected);
	}

	private static List<String> shown(View root, String expected) throws Exception {
		// The list is cleared and refilled on each poll, so after the wait it holds just the texts
		// of the last pass.
		List<String> texts = new ArrayList<String>();
		try {
			StartHost.runUntil(expected, () -> {
				texts.clear();
				collect(root, texts, false);
				return texts.contains(expected);
			});
		} catch (AssertionError e) {
			throw new AssertionError(expected + " not in " + texts);
		}
		return texts;
	}

	/** Collects the shown texts, or taps the first row of each list. */
	private static void collect(View view, List<String> texts, boolean tap) {
		// Unlike StartHost.screenTexts there is no visible-rectangle check: rows scrolled out of
		// view still count, and so do empty texts.
		if (view.isShown() && view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (tap && view instanceof ListView) {
			((ListView) view).performItemClick(null, ((ListView) view).getHeaderViewsCount(), 0);
		}
		// The walk goes on into the children after a tap, so nested lists are tapped too.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts, tap);
		}
	}

	private static Activity tapFirstRow(View root) throws Exception {
		// Every list under root gets its first row tapped, and the next started activity is
		// returned.
		collect(root, new ArrayList<String>(), true);
		return StartHost.followNextStart();
	}

	private static void has(List<String> texts, String... expected) {
		// The message holds every text seen, so a missing one can be spotted.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList(expected)));
	}

	@Test
	public void theAccountPageShowsTheTotalsAndItsEntriesOpenTheirScreens() throws Exception {
		MainActivity main = accountPage();
		// Logged in, the login button is gone and the cash shows 18,500.00.
		assertEquals(View.GONE, me.findViewById(R.id.btn_login).getVisibility());
		assertEquals("18,500.00", ((TextView) me.findViewById(R.id.tv_account_denosit)).getText().toString());
		// A cookie on the accumulated-income call shows the page sent it with the session.
		assertNotNull(jobs.server.lastCookie("assets/getAccumulatedIncome"));
		// Each row id is paired with the screen class its tap must start.
		for (Object[] row : new Object[][] {{R.id.layout_order_list, OrderFragmentActivity.class},
				{R.id.layout_deal, DealFragmentActivity.class}, {R.id.layout_transfer, AssignFragmentActivity.class},
				{R.id.layout_statistics, HBMyAssestsActivity.class}, {R.id.rl_total_money, HBMyTotalAssestsActivity.class},
				{R.id.rl_total_income, HBMyIncomeActivity.class}, {R.id.layout_setting, SettingActivity.class}}) {
			me.findViewById((Integer) row[0]).performClick();
			assertEquals(row[1], StartHost.followNextStart().getClass());
		}
		me.findViewById(R.id.iv_set_avatar).performClick();
		assertTrue(StartHost.showingDialog() instanceof HBDaiListDialog);
	}

	@Test
	public void totalAssetsShowCashAndEveryRegularOrder() throws Exception {
		has(screenOfRow(R.id.rl_total_money), "总资产", "1,500.00", "18,500.00", "稳盈6月", "500.00", "1,000.00");
	}

	@Test
	public void myAssetsShowInvestmentsAndCash() throws Exception {
		// 20,000.00 is the 18,500.00 cash plus the 1,500.00 in orders.
		has(screenOfRow(R.id.layout_statistics), "20,000.00", "1,500.00", "稳盈6月", "钱包余额", "18,500.00");
		// MyAssetsActivity, started directly, shows the same figures with the 元 suffix.
		has(shown(StartHost.start(new Intent(me.getContext(), MyAssetsActivity.class)), "稳盈3月"),
				"20,000.00元", "1,500.00元", "稳盈6月", "18,500.00元");
	}

	@Test
	public void myIncomeListsEveryRegularOrder() throws Exception {
		// The income screen names each order and shows 0.00 among its figures.
		has(screenOfRow(R.id.rl_total_income), "我的收益", "累计收益（元）", "稳盈6月", "0.00");
	}

	@Test
	public void dealsShowTheFundFlowsWithTheirDaysAndTheFooterRetriesAFailedLoad() throws Exception {
		Activity a = logIn();
		String base = jobs.server.baseUrl();
		// Points wallet.api.base away from /mobile/ so the first load fails and the retry footer
		// shows; restoring it before the tap lets the retry load.
		System.setProperty("wallet.api.base", base.replace("/mobile/", "/elsewhere/"));
		BaseSlideFragmentActivity deals = (BaseSlideFragmentActivity) StartHost.start(new Intent(a, DealFragmentActivity.class));
		View foot = page(deals, 0).findViewById(R.id.foot_layout);
		StartHost.runUntil("the retry footer", () -> foot.getVisibility() == View.VISIBLE);
		System.setProperty("wallet.api.base", base);
		foot.performClick();
		// The 1,000 purchase shows as - 1,000.00元 with today's date, under a month header in the
		// MM月 form of the current month.
		has(shown(deals, "购买 稳盈3月"), today(), "- 1,000.00元", "购买 稳盈6月", new SimpleDateFormat("MM月").format(new Date()));
		page(deals, 1);
		// Tab 1 has no records yet and shows the empty text.
		shown(deals, "暂无收入记录");
	}

	@Test
	public void ordersShowUnpaidAndReturningOrdersWhichLeadToTheirLoansClaimsAndContract() throws Exception {
		Activity a = logIn();
		// A card purchase, opened as the plan detail opens it, that the payment leaves unpaid.
		jobs.bindCard("01020000", "6222020000000001");
		HBPurchaseActivity buy = (HBPurchaseActivity) StartHost.start(new Intent(a, HBPurchaseActivity.class)
				.putExtra("INTENT_CATEGORY_ID", "2").putExtra("INTENT_FIANCE_NAME_MAIN", "定期理财")
				.putExtra(HBPurchaseActivity.EXTRA_LOCKED_TIME, "90"));
		// The purchase screen is ready once it shows the 18,500.00 balance.
		shown(buy, "18,500.00");
		((HBEditText) buy.findViewById(R.id.invest_et)).setText("30000");
		buy.findViewById(R.id.investment_bt).performClick();
		HBSureJoinActivity sure = (HBSureJoinActivity) StartHost.followNextStart();
		sure.findViewById(R.id.ensure_add).performClick();
		// The payment asks for the SMS code in a dialog; the code is read back from the server for
		// the demo number.
		StartHost.runUntil("the SMS code dialog", () -> HBSureJoinActivity.getPasswordDialog(sure).isShowing());
		HBSureJoinActivity.getPasswordDialog(sure).setEditText(jobs.server.lastSmsCode(DEMO));
		HBSureJoinActivity.getPasswordDialog(sure).findViewById(R.id.tv_confirm).performClick();
		// The payment is left unfinished, so the order stays unpaid on tab 0.
		awaitToast("支付未完成，订单未支付");
		BaseSlideFragmentActivity orders = (BaseSlideFragmentActivity) StartHost.start(new Intent(a, OrderFragmentActivity.class));
		View unpaid = page(orders, 0);
		has(shown(orders, "立即支付"), "待支付", "定期理财", "90天", "30,000.00");
		// Its pay action reopens the purchase on the same plan and amount.
		unpaid.findViewById(R.id.PayButton).performClick();
		HBPurchaseActivity again = (HBPurchaseActivity) StartHost.followNextStart();
		shown(again, "30000");
		// The reopened purchase keeps the typed amount, 30000, and plan 201.
		assertEquals("201", HBPurchaseActivity.getPlan(again).getPlanId());
		// Tab 1 lists the returning orders, with lock days, today's date and both amounts.
		View returning = page(orders, 1);
		has(shown(orders, "稳盈6月"), "180天", today(), "500.00", "1,000.00", "投资中");
		// The first row of the returning list opens the order detail.
		Activity detail = tapFirstRow(returning);
		has(shown(detail, "匹配借款"), "稳盈6月", "锁定期180天", today(), "180天后解锁");

		// The claims of the order, opened with the intent OrderDetailActivity builds, and a contract.
		String orderId = "";
		// Keeps the last text that starts with the four-character order-number prefix, minus that
		// prefix; orderId stays empty if none shows.
		for (String s : shown(detail, "订单详情")) {
			orderId = s.startsWith("订单号：") ? s.substring(4) : orderId;
		}
		Activity claims = StartHost.start(new Intent(detail, CreditorListActivity.class)
				.putExtra(CreditorListActivity.EXTRA_ORDER_ID, orderId));
		// Claims are named after the order id plus a suffix, -1 for the first.
		shown(claims, orderId + "-1");
		Activity claim = tapFirstRow(claims.getWindow().getDecorView());
		has(shown(claim, orderId + "-1"), "500.00");
		claim.findViewById(R.id.tv_look_contract).performClick();
		// A one-slot array lets the lambda hand the started intent out.
		Intent[] web = new Intent[1];
		StartHost.runUntil("the contract", () -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// The contract opens as another screen whose extra_data text carries the 500.00 loan
		// amount.
		assertTrue(web[0].getStringExtra("extra_data").contains("借款金额: 500.00"));
	}

	@Test
	public void anOrderOfferedForTransferMovesToInTransferThenTransferred() throws Exception {
		Activity a = logIn();
		BaseSlideFragmentActivity assign = (BaseSlideFragmentActivity) StartHost.start(new Intent(a, AssignFragmentActivity.class));
		View assignable = page(assign, 0);
		has(shown(assign, "稳盈6月"), today());
		Activity confirm = tapFirstRow(assignable);
		// The confirmation shows 500.00元 for the order.
		has(shown(confirm, "账户余额"), "500.00元");
		// Submit stays disabled until the checkbox is ticked; then a dialog asks again, and
		// updatecancel is the button that goes on.
		assertFalse(confirm.findViewById(R.id.submitButton).isEnabled());
		confirm.findViewById(R.id.checkbox).performClick();
		confirm.findViewById(R.id.submitButton).performClick();
		StartHost.showingDialog().findViewById(R.id.updatecancel).performClick();
		Activity success = StartHost.followNextStart();
		assertEquals(SuccessedActivity.class, success.getClass());
		has(shown(success, "申请成功"));
		// Tab 1, in transfer, lists the order until the server settles the transfers; after that
		// it is on tab 2.
		has(shown(page(assign, 1), "稳盈6月"), today());
		jobs.server.settleAssignments();
		has(shown(page(assign, 2), "稳盈6月"), today());
		// The claim's value is paid back: an income in the fund flows, and the balance goes up.
		BaseSlideFragmentActivity deals = (BaseSlideFragmentActivity) StartHost.start(new Intent(a, DealFragmentActivity.class));
		// Both flow tabs list the repayment: +500.00元 on tab 0 and on tab 1.
		has(shown(page(deals, 0), "债权转让回款"), "+ 500.00元");
		has(shown(page(deals, 1), "债权转让回款"), "+ 500.00元");
		// The balance rises from 18,500.00 to 19,000.00 by the 500.00 paid back.
		has(shown(StartHost.start(new Intent(a, HBMyAssestsActivity.class)), "19,000.00"), "钱包余额");
		// The screens no menu opens, started as Android would.
		shown(StartHost.start(new Intent(a, AssignSuccessApply.class)), "申请成功");
		shown(StartHost.start(new Intent(a, AssignableDetailActivity.class)), "转让详情");
	}
}
