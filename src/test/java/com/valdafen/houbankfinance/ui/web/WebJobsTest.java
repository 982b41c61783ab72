package com.valdafen.houbankfinance.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.download.DownLoadService;
import com.valdafen.houbankfinance.ui.StartHost;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Jobs J1 to J5: web pages, sharing, the update download and push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

	private BackendServer server;
	private Context app;

	@Before
	public void setUp() throws Exception {
		server = new BackendServer();
		server.start(0);
		System.setProperty("wallet.api.base", server.baseUrl());
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		System.clearProperty("wallet.api.base");
		server.stop();
	}

	/** The intent of BaseActivity.showWebPage / showWebPageWithShare. */
	private HBWebViewActivity openPage(boolean share) throws Exception {
		Intent intent = new Intent(app, HBWebViewActivity.class);
		intent.putExtra("extra_title", "平台公告");
		intent.putExtra("extra_url", server.baseUrl() + "files/notice.html");
		intent.putExtra("is_share", share);
		final HBWebViewActivity page = (HBWebViewActivity) StartHost.start(intent);
		StartHost.runUntil("the page", () -> intent.getStringExtra("extra_url").equals(shadowOf((WebView) page.refreshWebView.getRefreshableView()).getLastLoadedUrl()));
		return page;
	}

	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tab_item)).getText().toString();
	}

	@Test
	public void aPageInTheCordovaViewShowsItsProgressAndItsPluginOpensAPlanAndDownloadsTheUpdate() throws Exception {
		HBWebViewActivity page = openPage(false);
		CordovaWebView view = page.refreshWebView.getRefreshableView();
		assertEquals("平台公告", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.title_share).getVisibility());
		ProgressBar bar = (ProgressBar) page.findViewById(R.id.progress_bar);
		view.getWebChromeClient_2().onProgressChanged(view, 40);
		assertTrue(bar.isShown());
		assertEquals(40, bar.getProgress());
		view.getWebChromeClient_2().onProgressChanged(view, 100);
		assertFalse(bar.isShown());

		// The page calls HBPlugin through Cordova's bridge (window._cordovaNative.exec hands it on).
		PluginManager bridge = view.pluginManager;
		bridge.exec("HBPlugin", "finance", "HBPlugin1", "[\"{\\\"financeName\\\":\\\"稳盈3月\\\",\\\"categoryId\\\":\\\"2\\\",\\\"colorIndex\\\":1}\"]");
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(HBFinanceDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getSerializableExtra("categoryId"));
		assertEquals("稳盈3月", detail.getSerializableExtra("financeName"));
		StartHost.idle();
		assertTrue(shadowOf((WebView) view).getLastEvaluatedJavascript().startsWith("cordova.callbackFromNative(\"HBPlugin1\",true"));

		server.setVersionRecord("1.6.0", "1.0.0", "files/app-1.6.0.apk", "新版本说明");
		bridge.exec("HBPlugin", "update", "HBPlugin2", "[\"check\"]");
		StartHost.runUntil("the update dialog", () -> page.mDaiUpdateDialog.isShowing());
		assertEquals("新版本说明", ((TextView) page.mDaiUpdateDialog.findViewById(R.id.content)).getText().toString());

		// J4: confirming starts DownLoadService, which downloads the APK with a progress notification.
		page.mDaiUpdateDialog.findViewById(R.id.tv_confirm).performClick();
		assertFalse(page.mDaiUpdateDialog.isShowing());
		Intent service = shadowOf(page).getNextStartedService();
		assertEquals(server.baseUrl() + "files/app-1.6.0.apk", service.getStringExtra(DownLoadService.EXTRA_URL_TAG));
		Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		StartHost.runUntil("the finished download", () -> shadowOf(notifications).getNotification(1) != null
				&& "下载完成，点击安装".equals(shadowOf(shadowOf(notifications).getNotification(1)).getContentText().toString()));
		Notification done = shadowOf(notifications).getNotification(1);
		Intent install = shadowOf(done.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("app-1.6.0.apk", new String(java.nio.file.Files.readAllBytes(
				new java.io.File(install.getData().getPath()).toPath()), "UTF-8"));
	}

	@Test
	public void aPageInThePlainWebViewLoadsWithItsTitleAndProgressAndBackLeaves() throws Exception {
		// The intent of BaseActivity.showSystemWebPage.
		Intent intent = new Intent(app, HBSystemWebViewActivity.class);
		intent.putExtra("extra_title", "银行客服电话列表");
		intent.putExtra("extra_url", server.baseUrl() + "files/banklist.html");
		final HBSystemWebViewActivity page = (HBSystemWebViewActivity) StartHost.start(intent);
		StartHost.runUntil("the page", () -> intent.getStringExtra("extra_url").equals(shadowOf(page.webView).getLastLoadedUrl()));
		assertEquals("银行客服电话列表", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
		shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 60);
		assertEquals(60, page.progressBar.getProgress());
		assertTrue(page.progressBar.isShown());
		shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 100);
		assertFalse(page.progressBar.isShown());
		// A link opens in the same view.
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, server.baseUrl() + "files/bank2.html");
		assertEquals(server.baseUrl() + "files/bank2.html", shadowOf(page.webView).getLastLoadedUrl());
		page.findViewById(R.id.share_layout_left).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void theSharePanelSendsToWeChatQqAndWeibo() throws Exception {
		HBWebViewActivity page = openPage(true);
		String url = server.baseUrl() + "files/notice.html";
		// QQ only thanks the user.
		page.findViewById(R.id.title_share).performClick();
		Dialog share = StartHost.showingDialog();
		share.findViewById(R.id.share_qq).performClick();
		assertEquals("分享成功", toastText());
		assertFalse(share.isShowing());
		// WeChat, friend or moments: without the WeChat app the user is asked to install it.
		page.findViewById(R.id.title_share).performClick();
		share.findViewById(R.id.share_wechat).performClick();
		assertEquals("请先安装微信客户端", toastText());
		page.findViewById(R.id.title_share).performClick();
		android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);
		share.findViewById(R.id.share_wechat_timeline).performClick();
		assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXAPIFactory").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
		assertFalse(share.isShowing());
		// Weibo: its web share page, with the page's title and address.
		page.findViewById(R.id.title_share).performClick();
		share.findViewById(R.id.share_sina).performClick();
		Intent weibo = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, weibo.getAction());
		assertEquals(url, weibo.getData().getQueryParameter("url"));
		assertEquals("平台公告", weibo.getData().getQueryParameter("title"));
	}

	@Test
	public void aPushPayloadBecomesANotificationThatOpensTheAppAndAClientIdIsKept() throws Exception {
		Intent push = new Intent("com.igexin.sdk.action.houbankfinance").setPackage(app.getPackageName());
		push.putExtra("action", 10002).putExtra("clientid", "CID-42");
		app.sendBroadcast(push);
		StartHost.idle();
		assertEquals("CID-42", com.valdafen.houbankfinance.push.User.clientid);

		String url = server.baseUrl() + "files/notice-3.html";
		push = new Intent("com.igexin.sdk.action.houbankfinance").setPackage(app.getPackageName()).putExtra("action", 10001)
				.putExtra("payload", ("{\"title\":\"新计划开售\",\"content\":\"稳盈6月今日开售\",\"webUrl\":\"" + url
						+ "\",\"sendTime\":\"2026-01-01 10:00:00\",\"type\":1}").getBytes("UTF-8"));
		app.sendBroadcast(push);
		StartHost.idle();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("新计划开售", shadowOf(shown).getContentTitle().toString());
		assertEquals("稳盈6月今日开售", shadowOf(shown).getContentText().toString());
		// Tapping it opens MainActivity, which shows the message's page.
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		Activity main = StartHost.start(open);
		assertTrue(main instanceof com.valdafen.houbankfinance.ui.MainActivity);
		Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HBWebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(url, web.getStringExtra("extra_url"));
		assertEquals("新计划开售", web.getStringExtra("extra_title"));
	}
}
