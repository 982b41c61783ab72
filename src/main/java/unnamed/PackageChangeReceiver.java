package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mobstat.ad;
import com.baidu.mobstat.bb;
import com.baidu.mobstat.x;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android系统应用安装、卸载、升级监听器
 */

public class PackageChangeReceiver extends BroadcastReceiver {

    /**
     * 单一实例
     */
    public static PackageChangeReceiver instance = new PackageChangeReceiver();

    /**
     * A new filter is built on every registration.
     */
    private IntentFilter filter;

    /**
     * 构造函数
     */
    PackageChangeReceiver() {
    }

    /**
     * 注册监听器
     *
     * @param context
     */
    public synchronized void register(Context context) {
        registerFilter(context);
    }

    /**
     * 注册各种消息过滤器
     *
     * @param context
     */
    public void registerFilter(Context context) {
        filter = new IntentFilter();
        // Package broadcasts carry a package: URI, and without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // The shared instance is always registered, whichever object this is called on.
        context.registerReceiver(instance, filter);
    }

    /**
     * android package事件监听器
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String name = "";
        Uri uri = intent.getData();
        if (uri != null) {
            // For package:com.example.app this yields com.example.app.
            name = uri.getSchemeSpecificPart();
        }
        // The version stays "unkown" when no version can be found.
        String version = "unkown";
        PackageManager pm = context.getPackageManager();
        JSONObject data = new JSONObject();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // A removed package can no longer be queried, so its version comes from the collected
            // list, whose entries use keys n and v. An update also delivers this action.
            for (Map<String, String> info : InstalledAppCollector.INSTANCE.getInstalledPackages()) {
                String n = info.get("n");
                if (n.equals(name)) {
                    version = info.get("v");
                    break;
                }
            }
        } else {
            try {
                // Added or replaced packages are installed, so the version is read directly, and
                // if the lookup fails the default is kept.
                PackageInfo packageInfo = pm.getPackageInfo(name,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                ad.a(e);
            }
        }
        try {
            data.put("name", name);
            data.put("action", action);
            data.put("version", version);
        } catch (JSONException e) {
            ad.c("BPlus", e.getMessage());
        }
        // The bytes of the JSON text are passed on together with the current time in milliseconds.
        String content = x.c(data.toString().getBytes());
        long ts = System.currentTimeMillis();
        bb.APP_CHANGE.a(context, ts, content);
    }
}
