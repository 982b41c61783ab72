package com.valdafen.houbankfinance.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.valdafen.houbankfinance.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start command of the README (mvn -q test -Dtest=AppStart): starts the backend stand-in, lets
 * Robolectric start the manifest's Application and launcher activity, and prints what each screen
 * shows. The user's part is two steps on the guide: page to its end and tap the entry.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		BackendServer server = new BackendServer();
		server.start(0);
		System.setProperty("wallet.api.base", server.baseUrl());
		try {
			Activity welcome = StartHost.launch();
			print(welcome);
			ViewPager guide = (ViewPager) welcome.findViewById(R.id.welcomePages);
			if (guide.isShown()) {
				System.out.println("(user pages to the end of the guide)");
				guide.setCurrentItem(guide.getAdapter().getCount() - 1);
				StartHost.idle();
				print(welcome);
				System.out.println("(user taps the entry)");
				welcome.findViewById(R.id.add_qq_group_rel).performClick();
			}
			Activity main = StartHost.followNextStart();
			StartHost.runUntil("the invest page", () -> ((ViewGroup) main.findViewById(R.id.hb_finance_layout)).getChildCount() > 0);
			print(main);
		} finally {
			System.clearProperty("wallet.api.base");
			server.stop();
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		List<String> texts = StartHost.screenTexts(activity);
		for (String text : texts) {
			System.out.println("  " + text);
		}
		if (texts.isEmpty()) {
			System.out.println("  (no text: pictures only)");
		}
	}
}
