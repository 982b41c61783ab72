/*
 * STAND-IN for Apache Cordova 3.x (org.apache.cordova), which no registry serves in that version.
 * Holds the plugins that res/xml/config.xml names, as Cordova 3.x does:
 *   <feature name="SERVICE"><param name="android-package" value="CLASS"/></feature>
 * Each plugin is made on its first call and initialised with the host (cordova) and the web view.
 * exec(service, action, callbackId, rawArgs) runs the plugin's execute on the caller's thread, as
 * Cordova runs it on the bridge thread: an unknown service answers CLASS_NOT_FOUND_EXCEPTION, an
 * action the plugin refuses (false) INVALID_ACTION, a JSONException out of execute
 * JSON_EXCEPTION.
 */
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {

    private static final String TAG = "PluginManager";

    private final CordovaWebView app;

    private final CordovaInterface ctx;

    /** service name -> class name, from config.xml */
    private final Map<String, String> entries = new HashMap<String, String>();

    /** service name -> plugin made on its first call */
    private final Map<String, CordovaPlugin> plugins = new HashMap<String, CordovaPlugin>();

    public PluginManager(CordovaWebView app, CordovaInterface ctx) {
        this.app = app;
        this.ctx = ctx;
        loadPlugins(app.getContext());
    }

    private void loadPlugins(Context context) {
        int id = context.getResources().getIdentifier("config", "xml", context.getPackageName());
        if (id == 0) {
            Log.i(TAG, "res/xml/config.xml is missing: no plugins");
            return;
        }
        XmlResourceParser xml = context.getResources().getXml(id);
        try {
            String service = null;
            int eventType = xml.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tag = xml.getName();
                    if ("feature".equals(tag)) {
                        service = xml.getAttributeValue(null, "name");
                    } else if (service != null && "param".equals(tag)
                            && "android-package".equals(xml.getAttributeValue(null, "name"))) {
                        entries.put(service, xml.getAttributeValue(null, "value"));
                    }
                } else if (eventType == XmlPullParser.END_TAG && "feature".equals(xml.getName())) {
                    service = null;
                }
                eventType = xml.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing config.xml", e);
        } finally {
            xml.close();
        }
    }

    public synchronized CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null) {
            String className = entries.get(service);
            if (className == null) {
                return null;
            }
            try {
                plugin = (CordovaPlugin) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                Log.e(TAG, "Error adding plugin " + className + ".", e);
                return null;
            }
            plugin.initialize(ctx, app);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    public void exec(String service, String action, String callbackId, String rawArgs) {
        CordovaPlugin plugin = getPlugin(service);
        CallbackContext callbackContext = new CallbackContext(callbackId, app);
        if (plugin == null) {
            Log.d(TAG, "exec() call to unknown plugin: " + service);
            callbackContext.sendResult(CallbackContext.STATUS_CLASS_NOT_FOUND_EXCEPTION, "Class not found");
            return;
        }
        try {
            boolean wasValidAction = plugin.execute(action, rawArgs, callbackContext);
            if (!wasValidAction) {
                callbackContext.sendResult(CallbackContext.STATUS_INVALID_ACTION, "Invalid action");
            }
        } catch (JSONException e) {
            callbackContext.sendResult(CallbackContext.STATUS_JSON_EXCEPTION, "JSON error");
        }
    }
}
