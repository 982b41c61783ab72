/*
 * These tests start the app from its launcher through StartHost, against the local backend server
 * from JobsRule, and follow it to MainActivity. startToMain sets the guide flag in the local
 * database, then either pages through the guide or takes the splash screen. It asserts that the
 * welcome screen finished and that the version check reached the server. The tests then cover the
 * three pages, opening a database left by an older version, and the optional and forced update
 * dialogs.
 */
package com.valdafen.houbankfinance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.more.MoreFragment;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from its launcher against the backend stand-in, passes the welcome
 * screen and its version check, and reaches MainActivity with its three pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Rule
	public final JobsRule jobs = new JobsRule();

	/**
	 * Starts from the launcher: with the guide not yet seen, the user pages to its end and enters;
	 * once seen, the splash waits 1.5 s. Either way the version check leads to MainActivity.
	 */
	private MainActivity startToMain(boolean guideSeen) throws Exception {
		// The flag is written before launch because the welcome screen already reflects it on
		// start. "Y" hides the guide and "N" shows it, as the asserts below check.
		NonPaySQLiteUtils.getInstance(RuntimeEnvironment.getApplication()).setGuideViewed(null, guideSeen ? "Y" : "N");
		Activity welcome = StartHost.launch();
		assertTrue(welcome instanceof FirstWelcomeActivity);
		assertTrue(welcome.getApplication() instanceof WalletApplication);
		ViewPager guide = (ViewPager) welcome.findViewById(R.id.welcomePages);
		if (guideSeen) {
			assertEquals(View.GONE, guide.getVisibility());
			assertTrue(welcome.findViewById(R.id.open_login).isShown());
		} else {
			assertEquals(View.VISIBLE, guide.getVisibility());
			assertEquals(View.GONE, welcome.findViewById(R.id.goto_main).getVisibility());
			// Moving to index 2 is what shows goto_main. The click that follows goes to
			// add_qq_group_rel, not to goto_main.
			guide.setCurrentItem(2);
			assertEquals(View.VISIBLE, welcome.findViewById(R.id.goto_main).getVisibility());
			welcome.findViewById(R.id.add_qq_group_rel).performClick();
		}
		Activity next = StartHost.followNextStart();
		assertTrue(welcome.isFinishing());
		// A cookie on the version-check request shows that the check reached the server before
		// MainActivity opened.
		assertNotNull(jobs.server.lastCookie("options/getAppVersionInfo"));
		return (MainActivity) next;
	}

	private static String title(MainActivity main) {
		return ((TextView) main.findViewById(R.id.title_text)).getText().toString();
	}

	@Test
	public void startsFromTheLauncherAndReachesMainActivityWithItsThreePages() throws Exception {
		final MainActivity main = startToMain(false);
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		MyViewPagerAdapter adapter = (MyViewPagerAdapter) pager.getAdapter();
		assertEquals(3, adapter.getCount());
		assertTrue(adapter.getItem(0) instanceof HBFinancialFragment);
		assertTrue(adapter.getItem(1) instanceof HBMeFragment);
		assertTrue(adapter.getItem(2) instanceof MoreFragment);
		assertNull(StartHost.showingDialog());

		// Invest page: the plan categories of the stand-in as tiles.
		assertEquals("投资理财", title(main));
		final ViewGroup tiles = (ViewGroup) adapter.getItem(0).getView().findViewById(R.id.hb_finance_layout);
		// The tiles fill in after a server call, so the test waits until three categories are laid
		// out instead of asserting at once.
		StartHost.runUntil("the plan categories", () -> tiles.getChildCount() == 3);
		assertEquals("随心取", ((TextView) tiles.getChildAt(0).findViewById(R.id.hb_finance_item_title)).getText().toString());
		assertNotNull(jobs.server.lastCookie("push/checkNewPushMsg"));
		assertNotNull(jobs.server.lastCookie("appstartpage/getAppHome"));

		// Mine: logged out, so the login entry shows.
		main.findViewById(R.id.wallet_button).performClick();
		StartHost.idle();
		// Clicking the bottom button moves the pager to index 1 and moves the selected state from
		// tv_fince to tv_my.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("我的示例", title(main));
		assertFalse(main.findViewById(R.id.tv_fince).isSelected());
		assertTrue(main.findViewById(R.id.tv_my).isSelected());
		assertTrue(adapter.getItem(1).getView().findViewById(R.id.tv_login).isShown());

		// More: its entries.
		main.findViewById(R.id.set_button).performClick();
		StartHost.idle();
		assertEquals(2, pager.getCurrentItem());
		assertEquals("更多", title(main));
		assertNotNull(adapter.getItem(2).getView().findViewById(R.id.check_update));

		// Back twice leaves.
		main.onBackPressed();
		// The first back press leaves MainActivity open; only the second one finishes it.
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void startsOnTheLocalDatabaseOfAnOlderVersion() throws Exception {
		// Version 5 of the local database held the unpaid orders only.
		File file = RuntimeEnvironment.getApplication().getDatabasePath("trans_history.db");
		// The file is created by hand with version 5 and only the nopay table. Opening it through
		// NonPaySQLiteUtils therefore meets an older schema, and getShareCount returning 0 shows
		// the query succeeds on it.
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("create table nopay(_id Integer primary key autoincrement,user_id TEXT)");
		old.setVersion(5);
		old.close();
		Activity welcome = StartHost.launch();
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcomePages).getVisibility());
		assertEquals(0, NonPaySQLiteUtils.getInstance(welcome).getShareCount("1"));
	}

	@Test
	public void aNewerOptionalVersionShowsTheUpdateDialogThatCanBeClosed() throws Exception {
		// With 1.0.0 as the second version the update is optional. The must-update test below sets
		// both versions to 1.6.0.
		jobs.server.setVersionRecord("1.6.0", "1.0.0", "files/app-1.6.0.apk", "新版本说明");
		MainActivity main = startToMain(true);
		// At the start an optional update only fills the dialog; the check of the more page shows it.
		assertNull(StartHost.showingDialog());
		main.findViewById(R.id.set_button).performClick();
		// Opening the more page starts the check that shows the dialog, so the test waits for it
		// to appear.
		StartHost.runUntil("the update dialog", () -> StartHost.showingDialog() != null);
		Dialog dialog = StartHost.showingDialog();
		assertSame(main.mDaiUpdateDialog, dialog);
		assertEquals("新版本说明", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		// A visible cancel view and a back press that closes the dialog mark it as optional.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aMustUpdateShowsTheUpdateDialogAtTheStartAndItCannotBeDismissed() throws Exception {
		jobs.server.setVersionRecord("1.6.0", "1.6.0", "files/app-1.6.0.apk", "必须更新");
		MainActivity main = startToMain(false);
		Dialog dialog = StartHost.showingDialog();
		assertSame(main.mDaiUpdateDialog, dialog);
		assertEquals("必须更新", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		// Here the cancel view is gone and back leaves the dialog open. The dialog is already
		// showing when MainActivity is reached, without a visit to the more page.
		assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
	}
}
