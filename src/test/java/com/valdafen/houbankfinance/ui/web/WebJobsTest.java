package com.valdafen.houbankfinance.ui.web;

import static com.valdafen.houbankfinance.ui.JobsRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.download.DownLoadService;
import com.valdafen.houbankfinance.push.User;
import com.valdafen.houbankfinance.ui.JobsRule;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

import org.apache.cordova.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Web pages, sharing, the update download and push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

	@Rule
	public final JobsRule jobs = new JobsRule();
	private final Context app = app();

	/** The intent of BaseActivity.showWebPage(WithShare) or showSystemWebPage, then the page's load. */
	private Activity open(Class<?> screen, boolean share, String path) throws Exception {
		Intent intent = new Intent(app, screen).putExtra("extra_title", "平台公告").putExtra("is_share", share);
		final Activity page = StartHost.start(intent.putExtra("extra_url", jobs.server.baseUrl() + path));
		final WebView view = page instanceof HBWebViewActivity ? ((HBWebViewActivity) page).refreshWebView.getRefreshableView()
				: ((HBSystemWebViewActivity) page).webView;
		StartHost.runUntil("the page", () -> (jobs.server.baseUrl() + path).equals(shadowOf(view).getLastLoadedUrl()));
		assertEquals("平台公告", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
		// The engine reports the load's progress.
		ProgressBar bar = (ProgressBar) page.findViewById(R.id.progress_bar);
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
		assertTrue(bar.isShown() && bar.getProgress() == 40);
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		assertFalse(bar.isShown());
		return page;
	}

	@Test
	public void aCordovaPageCallsHBPluginToOpenAPlanAndToDownloadTheUpdate() throws Exception {
		final HBWebViewActivity page = (HBWebViewActivity) open(HBWebViewActivity.class, false, "files/notice.html");
		// The page calls HBPlugin through Cordova's bridge (window._cordovaNative.exec hands it on).
		PluginManager bridge = page.refreshWebView.getRefreshableView().pluginManager;
		bridge.exec("HBPlugin", "finance", "HB1", "[\"{\\\"financeName\\\":\\\"新手专享\\\",\\\"categoryId\\\":\\\"5\\\",\\\"financeType\\\":\\\"3\\\",\\\"colorIndex\\\":2}\"]");
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(HBFinanceDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen loads the category's plan from the stand-in.
		final Activity plan = StartHost.start(detail);
		StartHost.runUntil("the plan", () -> plan.findViewById(R.id.action_purchase).isEnabled());
		assertEquals("12", ((TextView) plan.findViewById(R.id.expected_rate_from)).getText().toString());
		StartHost.idle();
		assertTrue(shadowOf((WebView) page.refreshWebView.getRefreshableView()).getLastEvaluatedJavascript()
				.startsWith("cordova.callbackFromNative(\"HB1\",true"));

		jobs.server.setVersionRecord("1.6.0", "1.0.0", "files/app-1.6.0.apk", "新版本说明");
		bridge.exec("HBPlugin", "update", "HB2", "[\"check\"]");
		StartHost.runUntil("the update dialog", () -> page.mDaiUpdateDialog.isShowing());
		assertEquals("新版本说明", ((TextView) page.mDaiUpdateDialog.findViewById(R.id.content)).getText().toString());

		// Confirming starts DownLoadService; it downloads the APK under a notification whose tap installs it.
		page.mDaiUpdateDialog.findViewById(R.id.tv_confirm).performClick();
		Intent service = shadowOf(page).getNextStartedService();
		assertEquals(jobs.server.baseUrl() + "files/app-1.6.0.apk", service.getStringExtra(DownLoadService.EXTRA_URL_TAG));
		Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
		final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		StartHost.runUntil("the finished download", () -> shadowOf(notifications).getNotification(1) != null
				&& "下载完成，点击安装".equals(shadowOf(shadowOf(notifications).getNotification(1)).getContentText().toString()));
		Intent install = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("app-1.6.0.apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
	}

	@Test
	public void aPlainWebViewPageLoadsAndBackLeaves() throws Exception {
		Activity page = open(HBSystemWebViewActivity.class, false, "files/banklist.html");
		// Back first steps back from a page that a link opened.
		WebView view = ((HBSystemWebViewActivity) page).webView;
		shadowOf(view).pushEntryToHistory(jobs.server.baseUrl() + "files/banklist.html");
		shadowOf(view).pushEntryToHistory(jobs.server.baseUrl() + "files/notice.html");
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(view).getGoBackInvocations());
		assertFalse(page.isFinishing());
		page.findViewById(R.id.share_layout_left).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void theSharePanelSendsToWeChatQqAndWeibo() throws Exception {
		Activity page = open(HBWebViewActivity.class, true, "files/notice.html");
		page.findViewById(R.id.title_share).performClick();
		Dialog share = StartHost.showingDialog();
		share.findViewById(R.id.share_qq).performClick();
		assertEquals("分享成功", toast());
		assertFalse(share.isShowing());
		// WeChat asks for its app; once there, the page goes to it.
		page.findViewById(R.id.title_share).performClick();
		share.findViewById(R.id.share_wechat).performClick();
		assertEquals("请先安装微信客户端", toast());
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);
		page.findViewById(R.id.title_share).performClick();
		int toasts = ShadowToast.shownToastCount();
		share.findViewById(R.id.share_wechat_timeline).performClick();
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXAPIFactory").stream().anyMatch(l -> l.msg.equals("sendReq sent, appId=YOUR_WECHAT_APP_ID")));
		// Weibo: its web share page with the page's title and address.
		page.findViewById(R.id.title_share).performClick();
		share.findViewById(R.id.share_sina).performClick();
		Uri weibo = shadowOf(page).getNextStartedActivity().getData();
		assertEquals(jobs.server.baseUrl() + "files/notice.html", weibo.getQueryParameter("url"));
	}

	@Test
	public void aPushPayloadBecomesANotificationThatOpensItsPageAndAClientIdIsKept() throws Exception {
		Intent push = new Intent("com.igexin.sdk.action.houbankfinance").setPackage(app.getPackageName());
		app.sendBroadcast(new Intent(push).putExtra("action", 10002).putExtra("clientid", "CID-42"));
		String url = jobs.server.baseUrl() + "files/notice-3.html";
		app.sendBroadcast(new Intent(push).putExtra("action", 10001).putExtra("payload", ("{\"title\":\"新计划开售\",\"content\":\"稳盈6月今日开售\","
				+ "\"webUrl\":\"" + url + "\",\"sendTime\":\"2026-01-01 10:00:00\",\"type\":1}").getBytes("UTF-8")));
		StartHost.idle();
		assertEquals("CID-42", User.clientid);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("新计划开售", shadowOf(shown).getContentTitle().toString());
		// Its tap opens MainActivity, which shows the message's page.
		assertTrue(StartHost.start(shadowOf(shown.contentIntent).getSavedIntent()) instanceof MainActivity);
		Intent web = shadowOf((Application) app).getNextStartedActivity();
		assertEquals(HBWebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(url, web.getStringExtra("extra_url"));
	}
}
