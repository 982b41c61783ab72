/*
 * STAND-IN for Apache Cordova 3.x (org.apache.cordova), which no registry serves in that version.
 * The reply to one call of the page: success(message) or error(message) goes back to the page's
 * callback (CordovaWebView.sendPluginResult). A call is answered once; later answers are dropped,
 * as Cordova drops them.
 */
package org.apache.cordova;

import android.util.Log;

public class CallbackContext {

    private static final String TAG = "CordovaPlugin";

    /** Cordova's PluginResult.Status codes that this stand-in sends. */
    static final int STATUS_OK = 1;
    static final int STATUS_CLASS_NOT_FOUND_EXCEPTION = 2;
    static final int STATUS_INVALID_ACTION = 7;
    static final int STATUS_JSON_EXCEPTION = 8;
    static final int STATUS_ERROR = 9;

    private final String callbackId;

    private final CordovaWebView webView;

    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void success() {
        sendResult(STATUS_OK, null);
    }

    public void success(String message) {
        sendResult(STATUS_OK, message);
    }

    public void error(String message) {
        sendResult(STATUS_ERROR, message);
    }

    void sendResult(int status, String message) {
        synchronized (this) {
            if (finished) {
                Log.w(TAG, "Attempted to send a second callback for ID: " + callbackId);
                return;
            }
            finished = true;
        }
        webView.sendPluginResult(callbackId, status, message);
    }
}
