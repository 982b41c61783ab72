/*
 * Hosts a Cordova web view inside a pull-to-refresh container, loading a URL or inline HTML from
 * the launching intent. It also offers an optional share dialog and a server version check.
 * onCreate builds the share dialog first, then the view tree, then the wait, update and progress
 * dialogs. configureWebView wires up refresh, load-progress and back handling and queues a delayed
 * refresh. getAppVersion shows the progress dialog and runs an update task in the background. Each
 * post method wraps an outcome in a runnable for ui(). The static methods at the end expose
 * private state to the separate listener, task and runnable classes.
 */
package com.valdafen.houbankfinance.ui.web;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshCordovaWebView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseWebActivity;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.ui.HBUpdateDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.views.HBWaitDialog;

import org.apache.cordova.CordovaWebView;

import unnamed.UpdateCallback;
import unnamed.RefreshRunnable;
import unnamed.WebViewBackClickListener;
import unnamed.WalletUpdateTask;
import unnamed.ShowFailRunnable;
import unnamed.UpdateResultRunnable2;
import unnamed.ShowOptionalUpdateRunnable;
import unnamed.ShowMandatoryUpdateRunnable;
import unnamed.WebViewRefreshListener;
import unnamed.WebViewLoadProgressListener;

/**
 * 使用cordova-webview代替
 *
 */

public class HBWebViewActivity extends BaseWebActivity {
    /**
     * Key for the application registry entry that is added in onCreate and removed in onDestroy.
     */
    final public static String TAG = "HBWebViewActivity";
    final public static String EXTRA_URL = "extra_url";
    final public static String EXTRA_DATA = "extra_data";
    final public static String EXTRA_TITLE = "extra_title";
    /**
     * Boolean extra; when it is absent it reads as false, and then no share dialog or share button
     * exists.
     */
    final public static String EXTRA_ISSHARE = "is_share";

    public PullToRefreshCordovaWebView refreshWebView;
    // 即使更新
    public HBUpdateDialog mDaiUpdateDialog;

    /**
     * Starts true; only setLoadFinished and isLoadFinished touch it, on behalf of other classes.
     */
    private boolean loadFinished = true;

    private HBWaitDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WalletApplication application = WalletApplication.getApplication(HBWebViewActivity.this);
        application.addActivity(TAG, this);
        // Must run before initContentView, which reads shareEnabled and shareDialog to decide whether
        // the share button is visible.
        initWebShareDialog();
        initContentView();
        // These dialogs are created after the view tree and before any update check can start, so
        // getAppVersion and the static getters find them non-null.
        waitDialog = new HBWaitDialog(this);
        mDaiUpdateDialog = new HBUpdateDialog(this);// 即使更新
        // The update dialog gets this activity and a callback that also receives the activity.
        mDaiUpdateDialog.setMainActivity(this, new UpdateCallback(this));
        // Theme 0 falls back to the context's default dialog theme.
        progressDialog = new ProgressDialog(this, 0);
        progressDialog.setMessage(getString(R.string.is_check_new_mesagement));

    }

    public void initWebShareDialog() {
        // Overwrites the field default on every call. Both extras below may be null, and the
        // dialog setters ignore null.
        shareEnabled = getIntent().getBooleanExtra(EXTRA_ISSHARE, false);
        if (shareEnabled) {
            shareDialog = new HBWebShareDialog(HBWebViewActivity.this);
            // The share URL is taken from the extra once here, so later navigation inside the page
            // does not change what is shared.
            shareDialog.setWebShareTitle(getIntent().getStringExtra(EXTRA_TITLE));
            shareDialog.setWebShareUrl(getIntent().getStringExtra(EXTRA_URL));
        }

    }

    /**
     * <br>
     * 功能简述:刷新webview <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public void refreshView() {
        // Each call queues a new RefreshRunnable half a second later on refreshHandler; any still
        // pending are cleared in onDestroy.
        refreshHandler.postDelayed(new RefreshRunnable(this), 500L);
    }

    Handler refreshHandler = new Handler();
    private boolean shareEnabled = false;

    private void initContentView() {
        // Inflated with a null parent and installed later by setContentView, so views are looked
        // up through rootView until then.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(HBWebViewActivity.this)
                .inflate(R.layout.activity_hbcordovawebview, null);
        (rootView.findViewById(R.id.share_title_layout)).setVisibility(View.GONE);
        titleView = (TextView) rootView.findViewById(R.id.title_share);
        // The share button shows only when the extra asked for sharing and the dialog exists. It
        // uses the same listener instance that bindBackButton attaches to the back area.
        if (shareEnabled && shareDialog != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setOnClickListener(shareClickListener);
        } else {
            titleView.setVisibility(View.GONE);
        }

        refreshWebView = (PullToRefreshCordovaWebView) rootView.findViewById(R.id.web_view);
        // appView must be set before init(). loadContent calls init() again if appView is
        // still null.
        appView = refreshWebView.getRefreshableView();
        init();
        ProgressBar progreeBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        // The Cordova view receives the layout's progress bar to report page loading.
        appView.setProgress(progreeBar);
        setContentView(rootView);
        // Runs after setContentView because showTitle and bindBackButton look up views
        // through the activity.
        configureWebView();

    }

    private TextView titleView;
    private ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {

        // Once back is pressed, shareDialog is null; showShareDialog needs a non-null dialog.
        super.onBackPressed();
        if (null != shareDialog) {
            shareDialog = null;
        }

    }

    /**
     * <br>
     * 功能简述:触发后退键时，webView是否需要后退功能 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first pops the Cordova view's history and only leaves the activity when there is
        // none. super.onKeyUp runs only for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (appView.canGoBack())
                appView.goBack();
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

    /**
     * <br>
     * 功能简述:加载url或html数据 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    private void loadContent() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        String data = intent.getStringExtra(EXTRA_DATA);
        // The URL has priority over data, and with both empty nothing loads and the mode set in
        // configureWebView stays. The URL goes through the inherited loadUrl rather than to
        // appView directly.
        if (!TextUtils.isEmpty(url)) {
            refreshWebView.setMode(Mode.PULL_FROM_START);
            loadUrl(url);
        } else if (!TextUtils.isEmpty(data)) {
            if (null == appView) {
                init();
            }
            // Example: url "" and data "<h1>A</h1>" lands here, turns pull-to-refresh off and
            // renders the string as UTF-8 HTML.
            refreshWebView.setMode(Mode.DISABLED);
            appView.loadData(data, "text/html; charset=UTF-8", null);
        }
    }

    private View.OnClickListener shareClickListener = new WebViewBackClickListener(this);

    private HBWebShareDialog shareDialog;

    private void showShareDialog() {
        // Precondition: shareDialog is non-null only if EXTRA_ISSHARE was true and onBackPressed
        // has not run yet.
        shareDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every queued RefreshRunnable so none runs after the activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        WalletApplication application = WalletApplication.getApplication(HBWebViewActivity.this);
        application.DeleteAcitivity(TAG);
    }

    // 获取服务器版本号
    public void getAppVersion() {
        // Nothing in this class dismisses the progress dialog; getProgressDialog gives other
        // classes access to it.
        progressDialog.show();
        // The task receives this activity plus the arguments "", 0 and "", and it runs on
        // BackgroundExecutor instead of the calling thread.
        BackgroundExecutor.execute(new WalletUpdateTask(HBWebViewActivity.this, "", 0, ""));
    }

    private void postResult(Result result) {
        // Each post method wraps its input in a runnable bound to this activity and passes it to
        // the inherited ui().
        HBWebViewActivity.this.ui(new ShowFailRunnable(this, result));
    }

    private void postUpdate(UpdateEntity entity) {
        HBWebViewActivity.this.ui(new UpdateResultRunnable2(this, entity));
    }

    private void postOptionalUpdate() {
        this.ui(new ShowOptionalUpdateRunnable(this));
    }

    private void postMandatoryUpdate() {
        this.ui(new ShowMandatoryUpdateRunnable(this));
    }

    /**
     * <br>
     * 功能简述: 刷新界面用 <br>
     * 功能详细描述:设置webview打开的时候以及重新刷新时显示内容 <br>
     * 注意:
     */
    private void configureWebView() {
        refreshWebView.setMode(Mode.PULL_FROM_START);
        refreshWebView.getLoadingLayoutProxy().setRefreshingLabel(mContext.getString(R.string.pull_to_refresh));
        refreshWebView.setOnRefreshListener(new WebViewRefreshListener(this));
        // appView must already be assigned here, and initContentView does that before calling this
        // method.
        appView.getWebChromeClient_2().setLoadUrlPercentListener(new WebViewLoadProgressListener(this));
        showTitle();
        bindBackButton();
        // Queued last; this method loads nothing synchronously.
        refreshView();
    }

    private void bindBackButton() {
        LinearLayout view = (LinearLayout) findViewById(R.id.share_layout_left);
        // Same listener instance as the share button in initContentView.
        view.setOnClickListener(shareClickListener);
    }

    public static final String UPDATE_CAN_CHOOSE = "2";
    public static final String UPDATE_RIGHT_NOW = "3";

    public static boolean setLoadFinished(HBWebViewActivity hbWebViewActivity, boolean b) {
        hbWebViewActivity.loadFinished = b;
        // Returns the written value so callers can use the assignment as an expression.
        return b;
    }

    public static void triggerShareDialog(HBWebViewActivity hbWebViewActivity) {
        // Lets other classes open the share dialog, subject to the precondition noted on
        // showShareDialog.
        hbWebViewActivity.showShareDialog();
    }

    public static HBWebShareDialog getShareDialog(HBWebViewActivity activity) {
        return activity.shareDialog;
    }

    public static HBWaitDialog getWaitDialog(HBWebViewActivity activity) {
        return activity.waitDialog;
    }

    public static ProgressDialog getProgressDialog(HBWebViewActivity activity) {
        // Returns the dialog that getAppVersion shows.
        return activity.progressDialog;
    }

    public static void postResult(HBWebViewActivity hbWebViewActivity, Result result) {
        hbWebViewActivity.postResult(result);
    }

    public static void postUpdate(HBWebViewActivity hbWebViewActivity, UpdateEntity updateEntity) {
        hbWebViewActivity.postUpdate(updateEntity);
    }

    public static void postOptionalUpdate(HBWebViewActivity hbWebViewActivity) {
        hbWebViewActivity.postOptionalUpdate();
    }

    public static void postMandatoryUpdate(HBWebViewActivity hbWebViewActivity) {
        hbWebViewActivity.postMandatoryUpdate();
    }

    /**
     * getAppViewA through getAppViewD all return the same appView, which is null until initContentView
     * has run.
     */
    public static CordovaWebView getAppViewA(HBWebViewActivity hbWebViewActivity) {
        return hbWebViewActivity.appView;
    }

    public static boolean isLoadFinished(HBWebViewActivity hbWebViewActivity) {
        return hbWebViewActivity.loadFinished;
    }

    public static void reloadContent(HBWebViewActivity hbWebViewActivity) {
        // Re-reads the intent extras and loads again each time it is called.
        hbWebViewActivity.loadContent();
    }

    public static CordovaWebView getAppViewB(HBWebViewActivity hbWebViewActivity) {
        return hbWebViewActivity.appView;
    }

    public static CordovaWebView getAppViewC(HBWebViewActivity hbWebViewActivity) {
        return hbWebViewActivity.appView;
    }

    public static CordovaWebView getAppViewD(HBWebViewActivity hbWebViewActivity) {
        return hbWebViewActivity.appView;
    }
}
