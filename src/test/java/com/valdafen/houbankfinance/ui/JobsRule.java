package com.valdafen.houbankfinance.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.RequestUtils;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.card.CardSet$PayBankFirst;
import com.valdafen.houbankfinance.api.card.CardSet$PayBankSecond;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.entity.ResultPayBankFirst;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.views.HBEditText;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/**
 * Each job test as a fresh process against its own backend stand-in: the app's statics that outlive
 * a test under Robolectric are cleared, the stand-in is started (with the test's seed, if given) and
 * stopped after. Also the steps the job tests share: toasts, typing, logging in, binding a card.
 */
public class JobsRule extends ExternalResource {

	public static final String DEMO = "13800000000";
	private final JsonObject firstSeed;
	public BackendServer server;

	public JobsRule() {
		this(null);
	}

	public JobsRule(JsonObject seed) {
		firstSeed = seed;
	}

	@Override
	protected void before() throws Exception {
		ReflectionHelpers.setStaticField(Wallet.class, "mWallet", null);
		ReflectionHelpers.setStaticField(NonPaySQLiteUtils.class, "instance", null);
		ReflectionHelpers.setStaticField(RequestUtils.class, "JSESSIONID", "");
		GestureVerifyActivity.IS_SHOW = false;
		start(firstSeed);
	}

	@Override
	protected void after() {
		System.clearProperty("wallet.api.base");
		server.stop();
	}

	/** (Re)starts the stand-in with the seed (null: seed.json). */
	public BackendServer start(JsonObject seed) throws Exception {
		if (server != null) {
			server.stop();
		}
		server = seed == null ? new BackendServer() : new BackendServer(seed);
		server.start(0);
		System.setProperty("wallet.api.base", server.baseUrl());
		return server;
	}

	/** stubs/backend/seed.json, to change before passing it. */
	public static JsonObject seed() throws Exception {
		return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static Wallet wallet() {
		return Wallet.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
	}

	/** The text of the latest toast (HBToast shows it in tv_tab_item), or null. */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_tab_item)).getText().toString();
	}

	/** Waits for a toast with this text. */
	public static void awaitToast(String text) throws InterruptedException {
		StartHost.runUntil("toast " + text, () -> text.equals(toast()));
	}

	public static void type(Activity a, int id, String text) {
		View v = a.findViewById(id);
		((TextView) (v instanceof HBEditText ? ((HBEditText) v).getEdit() : v)).setText(text);
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		StartHost.idle();
	}

	/** Logs in through the app's LoginActivity. */
	public static void login(String phone, String password) throws Exception {
		login(StartHost.start(new Intent(app(), LoginActivity.class)), phone, password);
	}

	/** Logs in on the LoginActivity shown and waits for it to close; what it starts then is dropped. */
	public static void login(Activity login, String phone, String password) throws Exception {
		type(login, R.id.login_edit_user, phone);
		type(login, R.id.login_edit_password, password);
		click(login, R.id.login_btn);
		StartHost.runUntil("the login", login::isFinishing);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	/** Logs in as LoginTask does (Wallet.login) and stores what LoginSuccessRunnable stores. */
	public static User signIn(String phone, String password) throws Exception {
		User user = wallet().login(new UserParamSet$LoginParam(phone, password, "mobile"));
		SharedPreferencesUtil.reset(app());
		SharedPreferencesUtil.saveLoginInfo(app(), user);
		SharedPreferencesUtil.saveHistoryUser(app(), user.getUserName());
		return user;
	}

	/** Binds a card of the logged-in demo user as HBCardActivity binds it. */
	public void bindCard(String bankId, String number) throws Exception {
		String user = SharedPreferencesUtil.getUserId(app());
		ResultPayBankFirst first = wallet().setPayBankFirst(new CardSet$PayBankFirst(user, bankId, number, DEMO, "11", "1100", "北京东城支行"));
		wallet().setPayBankSecond(new CardSet$PayBankSecond(user, first.getRequestNo(), first.getTicket(), server.lastSmsCode(DEMO), number));
	}
}
