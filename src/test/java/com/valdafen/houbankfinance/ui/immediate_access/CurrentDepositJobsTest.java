package com.valdafen.houbankfinance.ui.immediate_access;

import static com.valdafen.houbankfinance.ui.JobsRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.ImmediateAccessCredit;
import com.valdafen.houbankfinance.ui.JobsRule;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.views.HBEditText;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area E: the current deposit, run as its user runs it against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CurrentDepositJobsTest {

	@Rule
	public final JobsRule jobs = new JobsRule();

	/** The stand-in (with a holding seeded days before, if given), logged in as LoginSuccessRunnable stores it and with a card bound as HBCardActivity binds it. */
	private void start(LocalDate heldSince) throws Exception {
		if (heldSince != null) {
			JsonObject seed = seed();
			seed.getAsJsonArray("accounts").get(0).getAsJsonObject().add("depositMoves", JsonParser.parseString(
					"[{\"date\":\"" + heldSince + " 10:00:00\",\"delta\":\"1000.00\"}]"));
			jobs.start(seed);
		}
		signIn(DEMO, "abc12345");
		jobs.bindCard("01020000", "6222020000000001");
	}

	/** The current deposit's home as HBFinancialFragment opens it for the category 随心取. */
	private HBImmediateAccessActivity openHome() throws Exception {
		Intent intent = new Intent(app(), HBImmediateAccessActivity.class);
		intent.putExtra("categoryId", "11");
		intent.putExtra("financeName", "随心取");
		intent.putExtra("financeType", "1");
		intent.putExtra("colorIndex", 0);
		final HBImmediateAccessActivity home = (HBImmediateAccessActivity) StartHost.start(intent);
		StartHost.runUntil("the deposit's home", () -> text(home, R.id.tv_income_immediate_access_rate).endsWith("%"));
		return home;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The first shown row of the screen's list that has the view id, once loaded. */
	private static View row(Activity a, int listId, final int id) throws Exception {
		final ListView list = ((PullToRefreshListView) a.findViewById(listId)).getRefreshableView();
		final View[] found = new View[1];
		StartHost.runUntil("rows of the list", () -> {
			for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
				found[0] = list.getChildAt(i).findViewById(id);
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** From the home: the plan list, the purchase screen with the amount, then the confirm screen. */
	private Activity toConfirm(HBImmediateAccessActivity home, String amount) throws Exception {
		home.findViewById(R.id.tv_immediate_access_investment).performClick();
		Activity list = StartHost.followNextStart();
		row(list, R.id.pullListView, R.id.tv_join).performClick();
		final Activity buy = StartHost.followNextStart();
		StartHost.runUntil("the balance", () -> text(buy, R.id.finance_tv_available_balance).equals("20,000.00"));
		((HBEditText) buy.findViewById(R.id.finance_et_buy_money_input)).getEdit().setText(amount);
		buy.findViewById(R.id.finance_btn_submit).performClick();
		return StartHost.followNextStart();
	}

	@Test
	public void buysByBalanceThenSeesItsCreditsAndContractAndRollsOut() throws Exception {
		start(null);
		HBImmediateAccessActivity home = openHome();
		assertEquals("6.71%", text(home, R.id.tv_income_immediate_access_rate));
		assertEquals("0.00", text(home, R.id.tv_income_account_amount));

		Activity sure = toConfirm(home, "1000");
		assertEquals("1,000.00", text(sure, R.id.tv_sure_join_money));
		assertEquals("测试用户", text(sure, R.id.tv_sure_join_username));
		sure.findViewById(R.id.btn_sure_join).performClick();
		Activity done = StartHost.followNextStart();
		assertTrue(done instanceof SuccessedActivity);
		assertTrue(StartHost.screenTexts(done).contains("投资成功"));

		// The holding's credits; a row's contract opens in HBContractActivity.
		home = openHome();
		assertEquals("1,000.00", text(home, R.id.tv_income_account_amount));
		home.findViewById(R.id.tv_income_account_amount).performClick();
		Activity credits = StartHost.followNextStart();
		row(credits, R.id.pullListView, R.id.item_state).performClick();
		Activity contract = StartHost.followNextStart();
		assertTrue(contract instanceof HBContractActivity);
		assertTrue(contract.getIntent().getStringExtra(HBContractActivity.EXTRA_CONTRACT).contains("借款金额: 333.33 元"));

		Intent detail = new Intent(app(), HBInvestmentCreditDetailActivity.class).putExtra(HBInvestmentCreditDetailActivity.INTENT_CREDIT,
				new Gson().fromJson("{loanRealName:'李娜',identityNo:'310101198502020022',contactAmount:'333.33',loanMonths:'24',endTime:'2028-12-16'}",
						ImmediateAccessCredit.class));
		assertTrue(StartHost.screenTexts(StartHost.start(detail)).containsAll(Arrays.asList("333.33元", "24个月", "2028-12-16")));

		// Roll out 400 with the trade password.
		home.findViewById(R.id.tv_immediate_access_roll_out).performClick();
		final HBRollOutActivity out = (HBRollOutActivity) StartHost.followNextStart();
		((TextView) out.findViewById(R.id.amount_input)).setText("400");
		out.findViewById(R.id.confirm_button).performClick();
		HBRollOutActivity.getConfirmDialog(out).findViewById(R.id.updatecancel).performClick();
		HBTransPasswordDialog password = HBRollOutActivity.getPasswordDialog(out);
		assertTrue(password.isShowing());
		password.getmEditText().getEdit().setText("abc12345");
		password.findViewById(R.id.tv_confirm).performClick();
		done = StartHost.followNextStart();
		assertTrue(done instanceof SuccessedActivity);
		assertEquals("600.00", text(openHome(), R.id.tv_income_account_amount));
	}

	@Test
	public void buysByCardUnpaidThenPaidWithTheSmsCode() throws Exception {
		start(null);
		final Activity sure = toConfirm(openHome(), "30000");
		sure.findViewById(R.id.btn_sure_join).performClick();
		final HBTransPasswordDialog code = HBImmediateSureJoinActivity.getTransPasswordDialog((HBImmediateSureJoinActivity) sure);
		StartHost.runUntil("the SMS code dialog", code::isShowing);
		code.getmEditText().getEdit().setText(jobs.server.lastSmsCode(DEMO));
		code.findViewById(R.id.tv_confirm).performClick();
		awaitToast("支付未完成，订单未支付");

		jobs.server.setPaymentsSucceed(true);
		sure.findViewById(R.id.btn_sure_join).performClick();
		StartHost.runUntil("the SMS code dialog", code::isShowing);
		code.getmEditText().getEdit().setText(jobs.server.lastSmsCode(DEMO));
		code.findViewById(R.id.tv_confirm).performClick();
		assertTrue(StartHost.followNextStart() instanceof SuccessedActivity);
		assertEquals("30,000.00", text(openHome(), R.id.tv_income_account_amount));
	}

	@Test
	public void theIncomeHistoryListsTheDailyProfitsOfAHolding() throws Exception {
		LocalDate heldSince = LocalDate.now().minusDays(3);
		start(heldSince);
		HBImmediateAccessActivity home = openHome();
		assertEquals("0.17", text(home, R.id.tv_income_yesterday));
		home.findViewById(R.id.tv_income_amount).performClick();
		Activity income = StartHost.followNextStart();
		row(income, R.id.listview, R.id.tv_income_money);
		List<String> texts = StartHost.screenTexts(income);
		// The days up to the stand-in's today, taken now (a run may cross midnight).
		LocalDate today = LocalDate.now();
		assertEquals(ChronoUnit.DAYS.between(heldSince, today), Collections.frequency(texts, "+ 0.17 元"));
		assertTrue(texts.contains(today.minusDays(1).format(DateTimeFormatter.ofPattern("MM-dd"))));
	}
}
