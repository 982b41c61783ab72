/*
 * STAND-IN for Apache Cordova 3.x (org.apache.cordova), which no registry serves in that version.
 * The web view's chrome client as the app's Cordova build has it: besides the plain WebChromeClient
 * it hands the page's load percent (onProgressChanged) to one LoadUrlPercentListener.
 */
package org.apache.cordova;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CordovaChromeClient extends WebChromeClient {

    /** Receives the load percent of the page, 0 to 100. */
    public interface LoadUrlPercentListener {
        void onLoadingPercent(int percent);
    }

    protected CordovaInterface cordova;

    protected CordovaWebView appView;

    private LoadUrlPercentListener loadUrlPercentListener;

    public CordovaChromeClient(CordovaInterface cordova, CordovaWebView app) {
        this.cordova = cordova;
        this.appView = app;
    }

    public void setLoadUrlPercentListener(LoadUrlPercentListener listener) {
        this.loadUrlPercentListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (loadUrlPercentListener != null) {
            loadUrlPercentListener.onLoadingPercent(newProgress);
        }
    }
}
