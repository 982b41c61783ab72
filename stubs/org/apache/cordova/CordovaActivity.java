/*
 * STAND-IN for Apache Cordova 3.x (org.apache.cordova), which no registry serves in that version.
 * The activity that hosts a CordovaWebView (appView) and is the plugins' CordovaInterface. Only
 * what the app calls: appView, init(), loadUrl(url) and getActivity(). A subclass may set appView
 * (from its own layout) before init(); init() makes a web view and shows it as the content only
 * when appView is still null.
 */
package org.apache.cordova;

import android.app.Activity;

public class CordovaActivity extends Activity implements CordovaInterface {

    public static final String TAG = "CordovaActivity";

    protected CordovaWebView appView;

    public void init() {
        LOG.d(TAG, "CordovaActivity.init()");
        if (appView == null) {
            appView = new CordovaWebView(this);
            setContentView(appView);
        }
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrl(url);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
