/*
 * STAND-IN for Apache Cordova 3.x (org.apache.cordova), which no registry serves in that version.
 * A real android.webkit.WebView set up as Cordova sets it up: JavaScript on, pages load inside the
 * view, a CordovaChromeClient, the plugins of res/xml/config.xml (pluginManager) and the bridge
 * object window._cordovaNative (ExposedJsApi) through which the page calls them. A plugin's reply
 * goes back to the page as cordova.callbackFromNative(callbackId, success, status, [message],
 * keepCallback), as Cordova 3.x's cordova.js expects it.
 * Also what the app's Cordova build adds: a load progress bar (setProgress, showProgressBar,
 * hideProgressBar) and getWebChromeClient_2(), the view's CordovaChromeClient.
 */
package org.apache.cordova;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.json.JSONObject;

public class CordovaWebView extends WebView {

    public static final String TAG = "CordovaWebView";

    public PluginManager pluginManager;

    private CordovaInterface cordova;

    private CordovaChromeClient chromeClient;

    private ProgressBar progressBar;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CordovaWebView(Context context) {
        super(context);
        setup(context);
    }

    public CordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        if (context instanceof CordovaInterface) {
            cordova = (CordovaInterface) context;
        } else {
            Log.d(TAG, "Your activity must implement CordovaInterface to work");
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        chromeClient = new CordovaChromeClient(cordova, this);
        setWebChromeClient(chromeClient);
        pluginManager = new PluginManager(this, cordova);
        addJavascriptInterface(new ExposedJsApi(pluginManager), "_cordovaNative");
    }

    public CordovaChromeClient getWebChromeClient_2() {
        return chromeClient;
    }

    /** The bar that showProgressBar and hideProgressBar drive. */
    public void setProgress(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void showProgressBar(int percent) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(percent);
        }
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** Sends a plugin's reply to the page, on the main thread. */
    public void sendPluginResult(String callbackId, int status, String message) {
        boolean success = status == CallbackContext.STATUS_OK;
        final String js = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + success + ","
                + status + ",[" + JSONObject.quote(message) + "],false);";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(js, null);
            }
        });
    }
}
