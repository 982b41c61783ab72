package com.valdafen.houbankfinance.ui.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.user.UserParamSet$RegisterParam;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CheckVerifyParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam;
import com.valdafen.houbankfinance.ui.HBFinancialFragment;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.MyViewPagerAdapter;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.ui.account.AuthActivity;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;
import com.valdafen.houbankfinance.views.HBBannerView;
import com.valdafen.houbankfinance.views.HBEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import backend.BackendServer;

/** Jobs D1 to D3: the invest home, the plan list and the plan detail, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class RegularPlansJobsTest {

	private BackendServer server;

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

	/** Logs in through LoginActivity as the user does. */
	static void login(String phone, String password) throws Exception {
		Activity login = StartHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		((HBEditText) login.findViewById(R.id.login_edit_user)).setText(phone);
		((HBEditText) login.findViewById(R.id.login_edit_password)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		StartHost.runUntil("the login", login::isFinishing);
	}

	/** The detail screen as the plan list opens it (PlanItemClickListener2). */
	static HBFinanceDetailActivity detail(String categoryId, String financeType, String planId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HBFinanceDetailActivity.class);
		intent.putExtra("planId", planId).putExtra("categoryId", categoryId).putExtra("financeName", "定期理财")
				.putExtra("financeType", financeType);
		HBFinanceDetailActivity detail = (HBFinanceDetailActivity) StartHost.start(intent);
		StartHost.runUntil("the plan", () -> detail.findViewById(R.id.action_purchase).isEnabled());
		return detail;
	}

	/** A finger that pulls the view down from its top and lets go. */
	private static void pullDown(View view) {
		long t = SystemClock.uptimeMillis();
		float[] ys = { 10, 40, 80, 400, 800, 800 };
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 100, ys[i], 0));
		}
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void investHomeShowsBannersAndCategoriesThenThePlanListAndADetail() throws Exception {
		NonPaySQLiteUtils.getInstance(RuntimeEnvironment.getApplication()).setGuideViewed(null, "Y");
		StartHost.launch();
		MainActivity main = (MainActivity) StartHost.followNextStart();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		HBFinancialFragment home = (HBFinancialFragment) ((MyViewPagerAdapter) pager.getAdapter()).getItem(0);
		ViewGroup tiles = (ViewGroup) home.getView().findViewById(R.id.hb_finance_layout);
		HBBannerView banner = HBFinancialFragment.getBannerView(home);
		StartHost.runUntil("banners and plan categories",
				() -> tiles.getChildCount() == 3 && HBBannerView.getViews(banner).size() == 2);
		assertEquals(2, HBBannerView.getViewPager(banner).getAdapter().getCount());
		assertEquals("定期理财", ((TextView) tiles.getChildAt(1).findViewById(R.id.hb_finance_item_title)).getText());

		// The current deposit asks a logged-out user to log in.
		tiles.getChildAt(0).findViewById(R.id.hb_finance_child).performClick();
		Activity login = StartHost.followNextStart();
		assertTrue(login instanceof LoginActivity);
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);

		// The regular plans open their list.
		tiles.getChildAt(1).findViewById(R.id.hb_finance_child).performClick();
		HBRegularListActivity list = (HBRegularListActivity) StartHost.followNextStart();
		assertEquals("2", list.getIntent().getStringExtra("categoryId"));
		ListView rows = HBRegularListActivity.getListView(list);
		StartHost.runUntil("the plans", () -> HBRegularListActivity.getRegularAdapter(list).getCount() == 3);
		StartHost.idle();
		assertEquals("稳盈12月", ((Plan) HBRegularListActivity.getRegularAdapter(list).getItem(2)).getName());
		assertTrue(StartHost.screenTexts(list).containsAll(java.util.Arrays.asList("稳盈3月", "稳盈6月", "+0.5%")));

		// Pull to refresh loads the list again.
		PullToRefreshListView pull = HBRegularListActivity.getPullToRefreshListView(list);
		pullDown(pull);
		assertTrue(pull.isRefreshing());
		StartHost.runUntil("the refresh", () -> !pull.isRefreshing());
		assertEquals(3, HBRegularListActivity.getRegularAdapter(list).getCount());

		// A row opens the plan's detail; buying asks a logged-out user to log in.
		for (int i = 0; i < rows.getChildCount(); i++) {
			TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.regular_list_item_name);
			if (name != null && "稳盈6月".equals(name.getText().toString())) {
				rows.getChildAt(i).findViewById(R.id.gotoApply).performClick();
			}
		}
		HBFinanceDetailActivity detail = (HBFinanceDetailActivity) StartHost.followNextStart();
		assertEquals("202", detail.getIntent().getStringExtra("planId"));
		StartHost.runUntil("the plan", () -> detail.findViewById(R.id.action_purchase).isEnabled());
		assertEquals("按月付息", text(detail, R.id.withdrawal_rate));
		assertEquals("+0.5%", text(detail, R.id.rate_increase));
		detail.findViewById(R.id.action_purchase).performClick();
		assertTrue(StartHost.followNextStart() instanceof LoginActivity);
	}

	@Test
	public void aUserWithoutRealNameIsSentFromTheDetailToTheRealNameCheck() throws Exception {
		String phone = "13911112222";
		Wallet wallet = Wallet.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
		wallet.sendVerifyCode(new UtilParamSet$SendVerifyParam(phone, "REGISTER"));
		wallet.checkVerifyCode(new UtilParamSet$CheckVerifyParam(phone, server.lastSmsCode(phone)));
		wallet.getPictureCaptcha();
		wallet.register(new UserParamSet$RegisterParam(phone, "secret88", "test", "secret88", "", server.lastPictureCode()));
		login(phone, "secret88");

		HBFinanceDetailActivity detail = detail("2", "2", "201");
		detail.findViewById(R.id.action_purchase).performClick();
		StartHost.runUntil("the real-name dialog", () -> StartHost.showingDialog() != null
				&& StartHost.screenTexts(detail).contains(detail.getString(R.string.msg_auth)));
		Dialog dialog = StartHost.showingDialog();
		dialog.findViewById(R.id.updaterightnow).performClick();
		Activity auth = StartHost.followNextStart();
		assertTrue(auth instanceof AuthActivity);
		assertEquals(3, auth.getIntent().getIntExtra("com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_TO_PAGE", 0));
		assertNotNull(server.lastCookie("investmentCenter/getIsFirstBuy"));
	}
}
