package com.valdafen.houbankfinance.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;
import com.valdafen.houbankfinance.ui.account.deal.DealFragmentActivity;
import com.valdafen.houbankfinance.ui.account.order.OrderFragmentActivity;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.MyViewPagerAdapter;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.views.HBEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Jobs G1 to G6: the account page, its totals and the records it opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AssetsJobsTest {

	private BackendServer server;
	private MainActivity main;
	private View me;

	@Before
	public void setUp() throws Exception {
		server = new BackendServer();
		server.start(0);
		System.setProperty("wallet.api.base", server.baseUrl());
	}

	@After
	public void tearDown() {
		System.clearProperty("wallet.api.base");
		server.stop();
	}

	private static String text(Activity a, View root, int id) {
		return ((TextView) (root == null ? a.findViewById(id) : root.findViewById(id))).getText().toString();
	}

	/** From the launcher to the account page; logged out, a menu row opens login, and the user logs in. */
	private void logInFromTheAccountPage() throws Exception {
		NonPaySQLiteUtils.getInstance(RuntimeEnvironment.getApplication()).setGuideViewed(null, "Y");
		StartHost.launch();
		main = (MainActivity) StartHost.followNextStart();
		main.findViewById(R.id.wallet_button).performClick();
		StartHost.idle();
		me = ((MyViewPagerAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).getItem(1).getView();
		assertTrue(me.findViewById(R.id.btn_login).isShown());
		me.findViewById(R.id.layout_order_list).performClick();
		LoginActivity login = (LoginActivity) StartHost.followNextStart();
		((HBEditText) login.findViewById(R.id.login_edit_user)).setText("13800000000");
		((HBEditText) login.findViewById(R.id.login_edit_password)).setText("abc12345");
		login.findViewById(R.id.login_btn).performClick();
		StartHost.runUntil("the login", login::isFinishing);
	}

	/** Back on the account page (the tab shown again), which loads its totals. */
	private void showAccountPage() throws Exception {
		main.findViewById(R.id.invest_button).performClick();
		main.findViewById(R.id.wallet_button).performClick();
		StartHost.runUntil("the totals", () -> !"0.00".equals(text(main, me, R.id.tv_account_total_asserts)));
	}

	private static void buy(Activity a, String planId, String amount) throws Exception {
		Wallet.getInstance(a).purchaseByBalance(new PlansSet.PurchaseByBalanceParam(
				SharedPreferencesUtil.getUserId(a), amount, planId, "1", "", "", ""));
	}

	private Activity openRow(int id) throws Exception {
		me.findViewById(id).performClick();
		return StartHost.followNextStart();
	}

	@Test
	public void theAccountPageShowsTheTotalsAndItsEntriesOpenTheirScreens() throws Exception {
		logInFromTheAccountPage();
		buy(main, "201", "1000");
		showAccountPage();
		assertEquals(View.GONE, me.findViewById(R.id.btn_login).getVisibility());
		assertEquals("1,000.00", text(main, me, R.id.tv_account_total_asserts));
		assertEquals("19,000.00", text(main, me, R.id.tv_account_denosit));
		assertTrue(server.lastCookie("assets/getAccumulatedIncome") != null);
		assertTrue(openRow(R.id.layout_order_list) instanceof com.valdafen.houbankfinance.ui.account.order.OrderFragmentActivity);
		assertTrue(openRow(R.id.layout_deal) instanceof com.valdafen.houbankfinance.ui.account.deal.DealFragmentActivity);
		assertTrue(openRow(R.id.layout_transfer) instanceof com.valdafen.houbankfinance.ui.account.assign.AssignFragmentActivity);
		assertTrue(openRow(R.id.layout_statistics) instanceof HBMyAssestsActivity);
		assertTrue(openRow(R.id.rl_total_money) instanceof HBMyTotalAssestsActivity);
		assertTrue(openRow(R.id.rl_total_income) instanceof HBMyIncomeActivity);
	}

	/** Logged in with two regular orders, the account page opens the screen of the row. */
	private List<String> screenOfRow(int id) throws Exception {
		logInFromTheAccountPage();
		buy(main, "201", "1000");
		buy(main, "202", "500");
		showAccountPage();
		return shown(openRow(id), "稳盈3月");
	}

	/** The texts the screen shows, scrolled or not, once the expected one is there. */
	private static List<String> shown(Activity a, String expected) throws Exception {
		List<String> texts = new ArrayList<String>();
		try {
			StartHost.runUntil(expected, () -> {
				texts.clear();
				collect(a.getWindow().getDecorView(), texts);
				return texts.contains(expected);
			});
		} catch (AssertionError e) {
			throw new AssertionError(expected + " not in " + texts);
		}
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.isShown() && view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	@Test
	public void totalAssetsShowCashAndEveryRegularOrder() throws Exception {
		List<String> texts = screenOfRow(R.id.rl_total_money);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("总资产", "1,500.00", "18,500.00", "稳盈6月", "500.00", "1,000.00")));
	}

	@Test
	public void myAssetsShowInvestmentsAndCashAsListAndPieChart() throws Exception {
		List<String> texts = screenOfRow(R.id.layout_statistics);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("20,000.00", "1,500.00", "稳盈6月", "钱包余额", "18,500.00")));
		texts = shown(StartHost.start(new Intent(main, MyAssetsActivity.class)), "稳盈3月");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("20,000.00元", "1,500.00元", "稳盈6月", "18,500.00元")));
	}

	@Test
	public void myIncomeListsEveryRegularOrder() throws Exception {
		List<String> texts = screenOfRow(R.id.rl_total_income);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的收益", "累计收益（元）", "稳盈6月", "0.00")));
	}

	/** Logged in as LoginTask and LoginSuccessRunnable do it, with two regular orders. */
	private Activity logInWithOrders() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		User user = Wallet.getInstance(a).login(new UserParamSet$LoginParam("13800000000", "abc12345", "mobile"));
		SharedPreferencesUtil.reset(a);
		SharedPreferencesUtil.saveLoginInfo(a, user);
		SharedPreferencesUtil.saveHistoryUser(a, user.getUserName());
		main = null;
		buy(a, "201", "1000");
		buy(a, "202", "500");
		return a;
	}

	private static View page(BaseSlideFragmentActivity a, int tab) {
		((ViewGroup) a.findViewById(R.id.title_tab_view)).getChildAt(tab).findViewById(R.id.tv_tab_item).performClick();
		StartHost.idle();
		return BaseSlideFragmentActivity.getPageAdapter(a).getItem(tab).getView();
	}

	private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	/** A user's tap on the first row of the first list of the screen. */
	private static void tapFirstRow(View root) {
		if (root instanceof ListView) {
			ListView list = (ListView) root;
			list.performItemClick(null, list.getHeaderViewsCount(), 0);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			tapFirstRow(((ViewGroup) root).getChildAt(i));
		}
	}

	@Test
	public void dealsShowTheFundFlowsWithTheirDaysAndTheFooterRetriesAFailedLoad() throws Exception {
		Activity a = logInWithOrders();
		String base = server.baseUrl();
		System.setProperty("wallet.api.base", base.replace("/mobile/", "/elsewhere/"));
		BaseSlideFragmentActivity deals = (BaseSlideFragmentActivity) StartHost.start(new Intent(a, DealFragmentActivity.class));
		View foot = page(deals, 0).findViewById(R.id.foot_layout);
		StartHost.runUntil("the retry footer", () -> foot.getVisibility() == View.VISIBLE);
		System.setProperty("wallet.api.base", base);
		foot.performClick();
		List<String> texts = shown(deals, "购买 稳盈3月");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList(TODAY, "- 1,000.00元", "购买 稳盈6月", "- 500.00元",
				new SimpleDateFormat("MM月").format(new Date()))));
		page(deals, 1);
		shown(deals, "暂无收入记录");
		page(deals, 2);
		StartHost.runUntil("the pay page", () -> Collections.frequency(texts(deals), "购买 稳盈3月") == 2);
	}

	private static List<String> texts(Activity a) {
		List<String> texts = new ArrayList<String>();
		collect(a.getWindow().getDecorView(), texts);
		return texts;
	}

	@Test
	public void ordersShowUnpaidAndReturningOrdersWhichLeadToTheirLoansClaimsAndContract() throws Exception {
		Activity a = logInWithOrders();
		NonPaySQLiteUtils.getInstance(a).AddNewNoPay(new NoPayStateEntity(0, "300", "balance", 0, "",
				SharedPreferencesUtil.getUserId(a), TODAY, "90", "稳盈3月", "201", "1"));
		BaseSlideFragmentActivity orders = (BaseSlideFragmentActivity) StartHost.start(new Intent(a, OrderFragmentActivity.class));
		List<String> texts = shown(orders, "立即支付");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待支付", "稳盈3月", "90天", "300.00")));
		View returning = page(orders, 1);
		texts = shown(orders, "稳盈6月");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("180天", TODAY, "500.00", "1,000.00", "投资中")));

		tapFirstRow(returning);
		Activity detail = StartHost.followNextStart();
		texts = shown(detail, "匹配借款");
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("稳盈6月", "锁定期180天", "500.00", TODAY, "180天后解锁")));

		// The claims of the order, opened with the intent OrderDetailActivity builds, and a contract.
		ListView list = ((PullToRefreshListView) returning.findViewById(R.id.base_prt_listview)).getRefreshableView();
		String orderId = ((Order) list.getItemAtPosition(list.getHeaderViewsCount())).getOrderId();
		Bundle extras = new Bundle();
		extras.putString(CreditorListActivity.EXTRA_ORDER_ID, orderId);
		Activity claims = StartHost.start(new Intent(detail, CreditorListActivity.class).putExtras(extras));
		shown(claims, orderId + "-1");
		tapFirstRow(claims.getWindow().getDecorView());
		Activity claim = StartHost.followNextStart();
		assertTrue(shown(claim, orderId + "-1").contains("500.00"));
		claim.findViewById(R.id.tv_look_contract).performClick();
		Intent[] web = new Intent[1];
		StartHost.runUntil("the contract", () -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertTrue(web[0].getStringExtra("extra_data"), web[0].getStringExtra("extra_data").contains("借款金额: 500.00"));
	}
}
