/*
 * STAND-IN for Apache Cordova 3.x (org.apache.cordova), which no registry serves in that version.
 * The object a page reaches as window._cordovaNative (CordovaWebView adds it with
 * addJavascriptInterface): _cordovaNative.exec(service, action, callbackId, argsJson) hands the
 * call to the plugin registered under service. Replies reach the page through
 * cordova.callbackFromNative (see CordovaWebView.sendPluginResult), so exec itself returns "".
 */
package org.apache.cordova;

import android.webkit.JavascriptInterface;

class ExposedJsApi {

    private final PluginManager pluginManager;

    ExposedJsApi(PluginManager pluginManager) {
        this.pluginManager = pluginManager;
    }

    @JavascriptInterface
    public String exec(String service, String action, String callbackId, String arguments) {
        pluginManager.exec(service, action, callbackId, arguments);
        return "";
    }
}
