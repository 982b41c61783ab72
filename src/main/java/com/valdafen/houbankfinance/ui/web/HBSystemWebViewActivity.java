/*
 * Shows web content inside a pull-to-refresh container, loading either a URL or an inline HTML
 * string taken from the launching intent. onCreate registers the activity with the application and
 * calls initViews. initViews wires up the WebView and hands over to configureWebView for settings,
 * title, back button and a delayed refresh. The delayed runnable, the refresh listener, the back
 * listener and both web clients each receive this activity, and its private state is exposed to
 * them through the static accessors at the end. Back presses walk the page history before leaving.
 */
package com.valdafen.houbankfinance.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;

import unnamed.SystemWebViewClient;
import unnamed.BackClickListener;
import unnamed.RefreshListener;
import unnamed.SystemWebChromeClient;
import unnamed.SystemRefreshRunnable;

public class HBSystemWebViewActivity extends BaseActivity {
    /**
     * Key under which the activity is added to the application's registry in onCreate and removed
     * in onDestroy.
     */
    public final static String TAG = "HBSystemWebViewActivity";
    public final static String EXTRA_URL = "extra_url";
    public final static String EXTRA_DATA = "extra_data";
    public final static String EXTRA_TITLE = "extra_title";

    public PullToRefreshWebView refreshWebView;

    public WebView webView;

    public ProgressBar progressBar;

    /**
     * Starts true; it is private, so other classes read and change it only through getLoadFinished
     * and setLoadFinished.
     */
    private boolean loadFinished = true;

    @Override
    public void contentView() {
        setContentView(R.layout.activity_hbwebview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WalletApplication application = WalletApplication.getApplication(HBSystemWebViewActivity.this);
        application.addActivity(TAG, this);
        // initViews looks views up with findViewById and casts them, so the layout must already be
        // the content view when it runs.
        initViews();
    }

    private void initViews() {
        (findViewById(R.id.share_title_layout)).setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        refreshWebView = (PullToRefreshWebView) findViewById(R.id.web_view);
        // The WebView sits inside the pull-to-refresh wrapper: settings and loads go to the inner
        // view, while pull modes go to the wrapper.
        webView = refreshWebView.getRefreshableView();
        webView.setWebViewClient(new SystemWebViewClient(this));
        configureWebView();
    }

    /**
     * <br>
     * 功能简述:触发后退键时，webView是否需要后退功能 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first pops the WebView history and leaves the activity only when there is none.
        // super.onKeyUp runs only for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack())
                webView.goBack();
            else
                onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void showTitle() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = (TextView) findViewById(R.id.title_name);
            titleView.setText(title);
        }
    }

    private void loadContent() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        String data = intent.getStringExtra(EXTRA_DATA);
        // The URL wins when both extras are set, and when both are null or empty nothing is loaded
        // and the pull mode stays as configureWebView left it. Example: no URL and data
        // "<p>hi</p>" takes the second branch, which turns pull-to-refresh off and renders the
        // string as UTF-8 HTML.
        if (!TextUtils.isEmpty(url)) {
            refreshWebView.setMode(Mode.PULL_FROM_START);
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(data)) {
            refreshWebView.setMode(Mode.DISABLED);
            webView.loadData(data, "text/html; charset=UTF-8", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any SystemRefreshRunnable still waiting out its 500 ms delay, so it cannot run
        // against a destroyed activity.
        refreshHandler.removeCallbacksAndMessages(null);
        WalletApplication application = WalletApplication.getApplication(HBSystemWebViewActivity.this);
        application.DeleteAcitivity(TAG);
    }

    /**
     * <br>
     * 功能简述:配置下拉刷新和webview <br>
     * 功能详细描述:设置刷新监听、webview参数、标题和返回按钮 <br>
     * 注意:
     */
    private void configureWebView() {
        refreshWebView.setMode(Mode.PULL_FROM_START);
        refreshWebView.getLoadingLayoutProxy().setRefreshingLabel(mContext.getString(R.string.pull_to_refresh));
        refreshWebView.setOnRefreshListener(new RefreshListener(this));
        webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);// 设置 缓存模式
        // 开启 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //自适应手机
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new SystemWebChromeClient(this));
        showTitle();
        bindBackButton();
        // Queued last; configureWebView itself loads nothing synchronously.
        refreshView();
    }

    /**
     * <br>
     * 功能简述:刷新webview <br>
     * 功能详细描述: <br>
     * 注意:
     */
    public void refreshView() {
        // Each call queues another runnable on refreshHandler, and calls made within 500 ms of
        // each other are not merged.
        refreshHandler.postDelayed(new SystemRefreshRunnable(this), 500L);
    }

    /**
     * Created by a field initializer with the no-argument constructor, so it posts to the looper
     * of the thread that constructed the activity.
     */
    Handler refreshHandler = new Handler();

    private void bindBackButton() {
        LinearLayout view = (LinearLayout) findViewById(R.id.share_layout_left);
        view.setOnClickListener(backClickListener);
    }

    /**
     * Field initializers run at construction, before onCreate reaches bindBackButton, so the
     * listener is never null there.
     */
    private View.OnClickListener backClickListener = new BackClickListener(this);

    public static boolean getLoadFinished(HBSystemWebViewActivity hbSystemWebViewActivity) {
        return hbSystemWebViewActivity.loadFinished;
    }

    public static boolean setLoadFinished(HBSystemWebViewActivity hbSystemWebViewActivity, boolean b) {
        hbSystemWebViewActivity.loadFinished = b;
        // Returns the value written so callers can use the assignment inside an expression.
        return b;
    }

    public static void reloadContent(HBSystemWebViewActivity hbSystemWebViewActivity) {
        // Gives other classes access to the private loadContent, which re-reads the intent extras
        // on every call.
        hbSystemWebViewActivity.loadContent();
    }
}
