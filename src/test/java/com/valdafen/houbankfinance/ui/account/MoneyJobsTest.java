/*
 * Robolectric tests that run recharge, withdrawal and bank card binding through their screens as
 * the demo user, against the server held by JobsRule. Each test binds or seeds what it needs,
 * opens a screen, and waits with runUntil for the data the screen loads. It then taps and types as
 * the user would and follows the next started activity. Results are checked on screen, in toasts
 * and, for money, through the balance read back from the Wallet API. Results between screens are
 * passed by hand with Robolectric's receiveResult, because the test starts every screen itself.
 */
package com.valdafen.houbankfinance.ui.account;

import static com.valdafen.houbankfinance.ui.JobsRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.JobsRule;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;
import com.valdafen.houbankfinance.ui.card.HBBraBankSelectorActivity;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.views.HBDoubleSpinner;
import com.valdafen.houbankfinance.views.HBEditText;
import com.valdafen.houbankfinance.views.HBSpinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area F: recharge, withdraw and bank cards, run as their user runs them against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

	@Rule
	public final JobsRule jobs = new JobsRule();
	/**
	 * The signed-in demo user; its id keys the balance queries.
	 */
	private User user;

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so every test starts signed in as the demo account.
		user = signIn(DEMO, "abc12345");
	}

	private String balance() throws Exception {
		// Reads the balance from the backend rather than from a screen, as a plain string such as
		// "20000.00".
		return wallet().getBalanceMoney(new UserParamSet$ApplyCashParam(user.getUserId())).getBalanceMoney();
	}

	/** HBMeFragment's entry: the screen, once its card has loaded. */
	private Activity open(Class<? extends Activity> screen, final int button) throws Exception {
		final Activity a = StartHost.start(new Intent(app(), screen));
		// The given button turns enabled once the screen's card has loaded; the wait keeps later
		// taps from reaching a screen that is still loading.
		StartHost.runUntil("the card", () -> a.findViewById(button).isEnabled());
		return a;
	}

	@Test
	public void rechargesByCardUnpaidThenPaidWithTheSmsCode() throws Exception {
		// Binds the card before the screen opens, so the card is there when the screen loads.
		jobs.bindCard("01020000", "6222020000000001");
		final HBRechargeActivity recharge = (HBRechargeActivity) open(HBRechargeActivity.class, R.id.btn_commit);
		((TextView) recharge.findViewById(R.id.et_recharge_amount)).setText("500");
		// One dialog object serves both rounds of the loop.
		HBTransPasswordDialog code = HBRechargeActivity.getPasswordDialog(recharge);
		// In the first round payments fail and the order stays unpaid. In the second they succeed
		// and the recharge completes.
		for (boolean paid : new boolean[] { false, true }) {
			jobs.server.setPaymentsSucceed(paid);
			recharge.findViewById(R.id.btn_commit).performClick();
			StartHost.runUntil("the SMS code dialog", code::isShowing);
			// Each round types the newest code the server holds for the demo phone.
			code.getmEditText().getEdit().setText(jobs.server.lastSmsCode(DEMO));
			code.findViewById(R.id.tv_confirm).performClick();
			if (!paid) {
				awaitToast("支付未完成，订单未支付");
			}
		}
		// The success screen follows the paid round.
		assertTrue(StartHost.followNextStart() instanceof SuccessedActivity);
		// The starting 20000.00 plus the 500 recharged gives 20500.00; the unpaid round added
		// nothing.
		assertEquals("20500.00", balance());
	}

	@Test
	public void aLianLianCardHandsThePaymentAppTheOrderAndStaysUnpaid() throws Exception {
		// With this card, the commit hands the order to the screen's pay helper, and no payment
		// completes, so the unpaid toast follows.
		jobs.bindCard("01040000", "6216610000000002");
		final HBRechargeActivity recharge = (HBRechargeActivity) open(HBRechargeActivity.class, R.id.btn_commit);
		((TextView) recharge.findViewById(R.id.et_recharge_amount)).setText("300");
		recharge.findViewById(R.id.btn_commit).performClick();
		awaitToast("支付未完成，订单未支付");
		// The order content is JSON text; the 300 typed shows there as money_order "300.00", with
		// two decimals.
		String content = PayHelp.getOrderResult(HBRechargeActivity.getPayHelper(recharge)).getContentPay();
		assertNotNull(content);
		assertTrue(content.contains("\"money_order\":\"300.00\""));
		// The balance stays at 20000.00 because the order was never paid.
		assertEquals("20000.00", balance());
	}

	@Test
	public void withdrawsWithTheTradePassword() throws Exception {
		jobs.bindCard("01020000", "6222020000000001");
		final HBApplyCashActivity cash = (HBApplyCashActivity) open(HBApplyCashActivity.class, R.id.activity_apply_cash_do);
		// Waits for the limit tip, which includes the 20,000.00 balance, before an amount is
		// typed.
		StartHost.runUntil("the limits", () -> ((TextView) cash.findViewById(R.id.activity_apply_cash_tip)).getText().toString().contains("20,000.00"));
		((TextView) cash.findViewById(R.id.activity_apply_cash_count)).setText("1500");
		cash.findViewById(R.id.activity_apply_cash_do).performClick();
		HBTransPasswordDialog password = HBApplyCashActivity.getTransPasswordDialog(cash);
		// The trade password in this data is the same string as the demo login password.
		password.getmEditText().getEdit().setText("abc12345");
		password.findViewById(R.id.tv_confirm).performClick();
		assertTrue(StartHost.followNextStart() instanceof SuccessedActivity);
		// 20000.00 less the 1500 withdrawn gives 18500.00.
		assertEquals("18500.00", balance());

		// The title bar's back key leaves the screen.
		Activity again = StartHost.start(new Intent(app(), HBApplyCashActivity.class));
		click(again, R.id.activity_apply_cash_back);
		assertTrue(again.isFinishing());
	}

	/** Taps a spinner of HBCardActivity open and picks the item of its popup list. */
	private static void pick(View spinner, int listId, int position) throws Exception {
		spinner.findViewById(R.id.spinner_title_layout).performClick();
		// The bank list is an HBSpinner and the province and city pair is an HBDoubleSpinner; each
		// exposes its popup through its own static accessor.
		final PopupWindow popup = spinner instanceof HBSpinner ? HBSpinner.getPopupWindow((HBSpinner) spinner)
				: HBDoubleSpinner.getPopupWindow((HBDoubleSpinner) spinner);
		// The popup shows only after the title tap is processed, so the wait has to come before
		// the list lookup.
		StartHost.runUntil("the popup", popup::isShowing);
		ListView list = (ListView) popup.getContentView().findViewById(listId);
		// Passes no row view and uses the position as the row id.
		list.performItemClick(null, position, position);
	}

	/** Ten more branches make a second page; pulling it up while the backend is down ends the pull. */
	@Test
	public void aBranchPageThatFailsToLoadEndsThePullUp() throws Exception {
		// Starts from the default seed and adds ten branch suffixes before the server starts with
		// it.
		JsonObject seed = seed();
		for (int i = 1; i <= 10; i++) {
			seed.getAsJsonArray("branchSuffixes").add(i + "号支行");
		}
		jobs.start(seed);
		Activity branches = StartHost.start(new Intent(app(), HBBraBankSelectorActivity.class).putExtra("CityName", "北京市")
				.putExtra("CityCode", "1100").putExtra("Card_Number", "6222020000000001"));
		// Runs the branch search with no search text typed.
		click(branches, R.id.activity_hp_branbank_free);
		PullToRefreshListView pull = (PullToRefreshListView) branches.findViewById(R.id.activity_hb_branbank_list);
		ListView rows = pull.getRefreshableView();
		// More than 20 adapter entries means the first page is in; more than two laid-out children
		// means there are rows to scroll.
		StartHost.runUntil("the first page", () -> rows.getAdapter().getCount() > 20 && rows.getChildCount() > 2);
		// Scrolls next to the end, then waits until the last row is visible, so the drag below
		// pulls up from the bottom.
		rows.setSelection(rows.getCount() - 2);
		StartHost.runUntil("the last row", () -> rows.getLastVisiblePosition() == rows.getCount() - 1);
		// Once the server is stopped it cannot answer the next-page request, and that failure is
		// what the test exercises.
		jobs.server.stop();
		StartHost.drag(pull, 300, 280, 250, 150, 0, 0);
		// The drag must have started a load; the wait below then needs the failure to end it.
		assertTrue(pull.isRefreshing());
		StartHost.runUntil("the pull to end", () -> !pull.isRefreshing());
		awaitToast("网络连接失败，请检查网络");
	}

	@Test
	public void bindsACardWithItsBranchAndTheSmsCodeThenListsIt() throws Exception {
		Activity recharge = StartHost.start(new Intent(app(), HBRechargeActivity.class));
		recharge.findViewById(R.id.fl_fast).performClick();
		final HBCardActivity card = (HBCardActivity) StartHost.followNextStart();
		// Nothing is picked until the server has recorded a cookie for the province-and-city
		// request, which shows that the request was made.
		StartHost.runUntil("banks and cities", () -> jobs.server.lastCookie("options/getProvinceAndCity") != null);
		// First bank, then first city.
		pick(card.findViewById(R.id.chcard_bank), R.id.spinner_list_view, 0);
		pick(card.findViewById(R.id.chcard_citys), R.id.city_list_view, 0);
		((HBEditText) card.findViewById(R.id.chcard_number)).setText("6222020000000001");
		((HBEditText) card.findViewById(R.id.chcard_name)).setText("测试用户");
		((HBEditText) card.findViewById(R.id.chcard_phone)).setText(DEMO);

		card.findViewById(R.id.chcard_card_branch).performClick();
		Activity branches = StartHost.followNextStart();
		((TextView) branches.findViewById(R.id.activity_hb_branbank_search)).setText("东城");
		branches.findViewById(R.id.activity_hp_branbank_free).performClick();
		ListView rows = ((PullToRefreshListView) branches.findViewById(R.id.activity_hb_branbank_list)).getRefreshableView();
		// Waits until the adapter holds at least one row beyond its header and footer views.
		StartHost.runUntil("the branches", () -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		// Adapter positions include the headers, so the header count is the first branch row. Its
		// built view is clicked directly rather than through the ListView.
		rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).performClick();
		assertTrue(branches.isFinishing());
		// Hands the branch screen's result to the card screen, which fills the branch field
		// checked next.
		shadowOf(card).receiveResult(branches.getIntent(), shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
		assertEquals("中国工商银行北京东城支行", ((TextView) card.findViewById(R.id.chcard_card_branch)).getText().toString());

		// With bank, city, number, name, phone and branch filled in, the bind button is enabled.
		assertTrue(card.findViewById(R.id.chcard_btn).isEnabled());
		card.findViewById(R.id.chcard_btn).performClick();
		HBTransPasswordDialog code = HBCardActivity.getPasswordDialog(card);
		StartHost.runUntil("the SMS code dialog", code::isShowing);
		code.getmEditText().getEdit().setText(jobs.server.lastSmsCode(DEMO));
		code.findViewById(R.id.tv_confirm).performClick();
		assertTrue(StartHost.followNextStart() instanceof SuccessedActivity);

		Intent intent = new Intent(app(), MyBankCardsActivity.class);
		// Preselects by the masked form, the first four and last four digits with asterisks
		// between.
		intent.putExtra(MyBankCardsActivity.EXTRA_SELECT_CARD_NUMBER, "6222********0001");
		final MyBankCardsActivity cards = (MyBankCardsActivity) StartHost.start(intent);
		StartHost.runUntil("the card row", () -> StartHost.screenTexts(cards).contains("尾号0001"));
		List<String> texts = StartHost.screenTexts(cards);
		assertTrue(texts.containsAll(Arrays.asList("中国工商银行", "已绑定", "测试用户", "尾号0001")));

		// A second card from the list's add entry: the list is handed back the card just bound.
		click(cards, R.id.ll_add_bank_card);
		final HBCardActivity second = (HBCardActivity) StartHost.followNextStart();
		// Waits on the city adapter, since a city must be there to pick index 0.
		StartHost.runUntil("banks and cities", () -> HBDoubleSpinner.getCityAdapter(HBCardActivity.getProvinceCitySpinner(second)).getCount() > 0);
		// Picks the second bank this time.
		pick(second.findViewById(R.id.chcard_bank), R.id.spinner_list_view, 1);
		pick(second.findViewById(R.id.chcard_citys), R.id.city_list_view, 0);
		((HBEditText) second.findViewById(R.id.chcard_number)).setText("6216610000000002");
		((HBEditText) second.findViewById(R.id.chcard_name)).setText("测试用户");
		((HBEditText) second.findViewById(R.id.chcard_phone)).setText(DEMO);
		((TextView) second.findViewById(R.id.chcard_card_branch)).setText("北京东城支行");
		// The branch was typed straight into its field, so no branch screen is opened.
		second.findViewById(R.id.chcard_btn).performClick();
		code = HBCardActivity.getPasswordDialog(second);
		StartHost.runUntil("the SMS code dialog", code::isShowing);
		code.getmEditText().getEdit().setText(jobs.server.lastSmsCode(DEMO));
		code.findViewById(R.id.tv_confirm).performClick();
		// Here the card screen finishes once the card is bound, so its result can go back to the
		// list.
		StartHost.runUntil("the bound card", second::isFinishing);
		shadowOf(cards).receiveResult(second.getIntent(), shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
		// The list now selects the card just bound, masked as 6216********0002.
		assertEquals("6216********0002", MyBankCardsActivity.getSelectedCardNumber(cards));
	}
}
