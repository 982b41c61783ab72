/*
 * Runs the settings jobs against the jobs rule's server: changing and resetting the trade password
 * through the real-name check, the settings switches and avatar upload, feedback, paged messages
 * and the gesture lock, both when set up and when the app returns from the background. setUp
 * enlarges the seed before the server starts, so every test sees one more account without a real
 * name and ten more messages. Each test drives screens through StartHost and then waits for a
 * toast, a dialog, a started activity or a finishing screen. Results of activities started for a
 * result are answered by hand with receiveResult.
 */
package com.valdafen.houbankfinance.ui.account;

import static com.valdafen.houbankfinance.ui.JobsRule.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.text.TextUtils;
import android.view.*;
import android.widget.*;

import com.google.gson.*;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.gesturelock.*;
import com.valdafen.houbankfinance.ui.JobsRule;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;
import com.valdafen.houbankfinance.ui.more.FeedbackActivity;
import com.valdafen.houbankfinance.utils.*;

import java.nio.file.Files;
import java.util.Collections;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Real name, trade password, settings, feedback, messages, gesture lock. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {

	/**
	 * Account with no real name, added in setUp; the forgotten trade password test logs in as it
	 * so the real-name prompt appears.
	 */
	private static final String NEW_USER = "13900000001";
	/**
	 * The Robolectric application, used for explicit intents and preference reads.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	@Rule
	public final JobsRule jobs = new JobsRule();

	@Before
	public void setUp() throws Exception {
		// The seed plus an account without a real name and ten more messages (two pages).
		JsonObject seed = seed();
		// Single quotes and unquoted keys are accepted because JsonParser.parseString reads
		// leniently.
		seed.getAsJsonArray("accounts").add(JsonParser.parseString("{mobile:'" + NEW_USER + "',password:'abc12345',balance:'0'}"));
		JsonArray messages = seed.getAsJsonArray("messages");
		// i runs from 10 to 19: ids M10 to M19, titles ending 10 to 19, push days the 10th to the
		// 19th; the message test expects the title ending 19 on the first screen.
		for (int i = 10; i < 20; i++) {
			messages.add(JsonParser.parseString("{id:'M" + i + "',title:'公告" + i + "',pushDate:'2016/05/" + i + " 10:00:00',iconUrl:'files/message.png'}"));
		}
		// The seed is complete before start, since the server is started from it.
		jobs.start(seed);
	}

	@Test
	public void changesTheTradePasswordAndRefusesADifferentConfirmationOrAWrongOldOne() throws Exception {
		login(DEMO, "abc12345");
		Activity a = StartHost.start(new Intent(app, ActivityModifyPurchasePassword.class));
		// The confirm button starts disabled and is enabled by the typed fields.
		assertFalse(a.findViewById(R.id.btn_confirm).isEnabled());
		type(a, R.id.old_pwd_edit, "abc12345");
		type(a, R.id.modify_purchase_password_editText, "trade789");
		// The confirmation differs only in its last character, trade789 against trade780, and is
		// refused at once, so the toast is read without waiting.
		type(a, R.id.confirm_modify_purchase_password_editText, "trade780");
		click(a, R.id.btn_confirm);
		assertEquals("两次输入的交易密码不一致", toast());
		type(a, R.id.confirm_modify_purchase_password_editText, "trade789");
		type(a, R.id.old_pwd_edit, "wrong123");
		click(a, R.id.btn_confirm);
		// A wrong old password needs a round trip to the server, so the toast is polled instead of
		// read at once.
		StartHost.runUntil("the refusal", () -> "原交易密码错误".equals(toast()));
		type(a, R.id.old_pwd_edit, "abc12345");
		click(a, R.id.btn_confirm);
		StartHost.runUntil("the change", a::isFinishing);
		assertEquals("交易密码修改成功", toast());
	}

	@Test
	public void aForgottenTradePasswordAsksForTheRealNameThenResetsItWithTheSmsCode() throws Exception {
		login(NEW_USER, "abc12345");
		Activity modify = StartHost.start(new Intent(app, ActivityModifyPurchasePassword.class));
		click(modify, R.id.forget_purchase_password_tv);
		// This account has no real name, so the reset first asks for one in a dialog; positive_btn
		// accepts.
		StartHost.runUntil("the real-name prompt", () -> StartHost.showingDialog() != null);
		StartHost.showingDialog().findViewById(R.id.positive_btn).performClick();
		// The real-name check, then on to the page that asked for it.
		Activity auth = StartHost.followNextStart();
		// A Latin name is refused on the spot; the Chinese name with a space is then accepted.
		type(auth, R.id.userName, "Tom");
		type(auth, R.id.idCard, "11010119950505123X");
		click(auth, R.id.btn_ok);
		assertEquals("请输入正确的姓名", toast());
		type(auth, R.id.userName, "王 小明");
		click(auth, R.id.btn_ok);
		// After the check the app goes on to ModifyPurchasePwdStepOne, the page that asked for it,
		// and the check screen finishes.
		Activity one = StartHost.followNextStart();
		assertTrue(one instanceof ModifyPurchasePwdStepOne);
		assertEquals("实名认证成功", toast());
		assertTrue(auth.isFinishing());
		// Forgotten: the ID number and the code sent to the phone, then the new password twice.
		click(one, R.id.send_auth_code);
		StartHost.runUntil("the SMS code", () -> jobs.server.lastSmsCode(NEW_USER) != null);
		type(one, R.id.identify_code, "11010119950505123X");
		type(one, R.id.validate_code, jobs.server.lastSmsCode(NEW_USER));
		click(one, R.id.register_next);
		Activity two = StartHost.followNextStart();
		// A three-character password is refused without the screen finishing.
		type(two, R.id.first_password_edit, "123");
		type(two, R.id.second_password_edit, "123");
		click(two, R.id.btn_form_submit);
		assertFalse(two.isFinishing());
		type(two, R.id.first_password_edit, "trade456");
		type(two, R.id.second_password_edit, "trade456");
		click(two, R.id.btn_form_submit);
		StartHost.runUntil("the reset", two::isFinishing);
		assertEquals("提交成功", toast());
	}

	@Test
	public void settingsShowTheOptionsSwitchPushUploadTheAvatarAndTurnTheLockOn() throws Exception {
		login(DEMO, "abc12345");
		SettingActivity s = (SettingActivity) StartHost.start(new Intent(app, SettingActivity.class));
		// The switch turns selected once the options have come from the server, so its selection
		// is what the test waits on.
		StartHost.runUntil("the options", () -> s.findViewById(R.id.setting_btn_switch_matchsuc).isSelected());
		assertEquals("已认证", ((TextView) s.findViewById(R.id.textview_code_auth)).getText().toString());
		// A tap turns it off, which again needs the server, so the test waits for the unselected
		// state.
		click(s, R.id.setting_btn_switch_matchsuc);
		StartHost.runUntil("the switch", () -> !s.findViewById(R.id.setting_btn_switch_matchsuc).isSelected());
		// Avatar: a photo from the gallery, cut, uploaded.
		click(s, R.id.bind_login);
		StartHost.showingDialog().findViewById(R.id.gallery).performClick();
		// Each request for a result is read from the shadow and answered by hand: the gallery pick
		// returns a content Uri, which has to come back as the data of the next, crop request.
		Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
		shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent cut = shadowOf(s).getNextStartedActivityForResult().intent;
		assertEquals("content://media/1", cut.getData().toString());
		// The crop result carries only RESULT_OK, so the cut file is written first, with a few
		// header bytes, for the upload to read.
		Files.write(ImageManager.getCutBitmapFile().toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		shadowOf(s).receiveResult(cut, Activity.RESULT_OK, null);
		// The saved avatar URL stays empty until the upload has finished.
		StartHost.runUntil("the avatar", () -> !SharedPreferencesUtil.getAvatarDisposeUrl(app).isEmpty());
		// Entries: gesture lock on, login password, phone.
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		// The two arrays are paired by index: each entry's tap must start the screen at the same
		// place.
		int[] entries = { R.id.gesture_lock_switch, R.id.modify_password_layout, R.id.modify_phone_layout };
		Class<?>[] screens = { GestureEditActivity.class, ModifyPasswordActivity.class, ModifyPhoneActivity.class };
		for (int i = 0; i < 3; i++) {
			click(s, entries[i]);
			assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void sendsFeedback() throws Exception {
		login(DEMO, "abc12345");
		Activity f = StartHost.start(new Intent(app, FeedbackActivity.class));
		// Submit stays disabled until feedback text is typed.
		assertFalse(f.findViewById(R.id.submit_feedback_button).isEnabled());
		type(f, R.id.input_feedback_edittext, "希望增加更多计划");
		click(f, R.id.submit_feedback_button);
		StartHost.runUntil("the feedback", f::isFinishing);
		assertEquals("提交成功", toast());
	}

	@Test
	public void listsMessagesPageByPageAndRefreshesOnAPull() throws Exception {
		HBMessageActivity m = (HBMessageActivity) StartHost.start(new Intent(app, HBMessageActivity.class));
		PullToRefreshListView ptr = (PullToRefreshListView) m.findViewById(R.id.pulltorefreshlistview);
		// The adapter is read through a static accessor; the counts below are rows loaded so far.
		ListAdapter messages = HBMessageActivity.getMessageAdapter(m);
		// The first page holds ten rows; the later count of twelve means the second page added
		// two.
		StartHost.runUntil("the first page", () -> messages.getCount() == 10);
		// Idles once more so the rows are laid out: screenTexts counts only views with a visible
		// rectangle.
		StartHost.idle();
		assertTrue(StartHost.screenTexts(m).contains("公告19"));
		// Reports first visible 5, six visible, eleven in all: 5 + 6 reaches the total, so the
		// last row counts as visible, and going idle then asks for the next page.
		ptr.onScroll(ptr.getRefreshableView(), 5, 6, 11);
		ptr.onScrollStateChanged(ptr.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		StartHost.runUntil("the second page", () -> messages.getCount() == 12);
		// A finger pull from y 20 down to 450 in 30-pixel steps, fifteen moves, drags the list
		// down 430 pixels; the refresh reloads page one, so the count falls back to ten.
		ptr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0));
		for (int y = 30; y <= 450; y += 30) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		ptr.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 450, 0));
		StartHost.runUntil("the refresh", () -> messages.getCount() == 10 && !ptr.isRefreshing());
	}

	/** Draws through the points (1 to 9, row by row) with one finger. */
	private static void draw(Activity a, int... points) {
		// Points 1 to 9 lie on a 3 by 3 grid over the first child's width; block is the side of
		// one cell.
		ViewGroup pad = (ViewGroup) a.findViewById(R.id.gesture_container);
		int block = pad.getChildAt(0).getWidth() / 3;
		// The loop runs once more than there are points, and the extra step repeats the last point
		// as ACTION_UP. Point 6 is index 5, column 5 % 3 = 2, row 5 / 3 = 1, so it is touched at x
		// = 2 blocks plus half a block, y = 1 block plus half a block.
		for (int i = 0; i <= points.length; i++) {
			int p = points[Math.min(i, points.length - 1)] - 1;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p % 3 * block + block / 2, p / 3 * block + block / 2, 0));
		}
		// Idles so that the tip text posted by the pad is on screen before it is read.
		StartHost.idle();
	}

	/**
	 * The tip line of the pad, read after each drawing.
	 */
	private static String tip(Activity a) {
		return ((TextView) a.findViewById(R.id.text_tip)).getText().toString();
	}

	@Test
	public void theGestureSetIsAskedForOnStartAndCountsWrongTries() throws Exception {
		login(DEMO, "abc12345");
		Activity edit = StartHost.start(new Intent(app, GestureEditActivity.class));
		// Three points are too few; 1236 is taken as the first drawing and shown on the indicator;
		// a different second drawing is refused.
		draw(edit, 1, 2, 3);
		assertEquals("至少连接4个点，请重新绘制", tip(edit));
		draw(edit, 1, 2, 3, 6);
		assertEquals("1236", ReflectionHelpers.getField(edit.findViewById(R.id.lock_indicator), "path"));
		assertEquals("请再次绘制手势密码", tip(edit));
		draw(edit, 1, 2, 3, 5);
		assertEquals("与上次绘制不一致，请重新绘制", tip(edit));
		// After the mismatch both drawings are needed again: the first sets the gesture, the
		// second confirms it.
		draw(edit, 1, 2, 3, 6);
		draw(edit, 1, 2, 3, 6);
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		assertTrue(edit.isFinishing() && SharedPreferencesUtil.isLocked(app));
		// With the guide marked as viewed and the lock on, launching leads to the verify screen.
		NonPaySQLiteUtils.getInstance(app).setGuideViewed(null, "Y");
		StartHost.launch();
		Activity verify = StartHost.followNextStart();
		assertTrue(verify instanceof GestureVerifyActivity);
		// A wrong drawing leaves the tip counting the tries left; the right one finishes verify
		// and starts MainActivity.
		draw(verify, 1, 4, 7, 8);
		assertEquals("手势密码错误，还可以再输入4次", tip(verify));
		draw(verify, 1, 2, 3, 6);
		assertTrue(verify.isFinishing());
		assertTrue(StartHost.followNextStart() instanceof MainActivity);
	}

	@Test
	public void onReturnFromTheBackgroundTheGestureIsAskedForAndForgottenLeadsToLogin() throws Exception {
		login(DEMO, "abc12345");
		// The gesture set, as GestureEditActivity stores it.
		SharedPreferencesUtil.saveGesturePassword(app, "1236");
		SharedPreferencesUtil.saveIsLocked(app, true);
		// Built directly so the test can step the lifecycle itself.
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
		// A single process entry for this package: marked background while the screen stops and
		// foreground before it restarts, so the resume looks like a return from the background.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
		settings.pause().stop();
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		settings.restart().start().resume();
		Activity verify = StartHost.followNextStart();
		assertTrue(verify instanceof GestureVerifyActivity);
		// Forgetting the gesture goes to login and clears both the user id and the stored gesture.
		click(verify, R.id.text_forget_gesture);
		assertTrue(StartHost.followNextStart() instanceof LoginActivity);
		assertTrue(TextUtils.isEmpty(SharedPreferencesUtil.getUserId(app)));
		assertTrue(TextUtils.isEmpty(SharedPreferencesUtil.getGesturePassWord(app)));
	}
}
