/*
 * Logging facade whose output depends on one static flag. Nothing is written until initialize runs
 * with the Context of a debuggable app, and calling initialize again re-reads the flag. Each level
 * method forwards the prefixed tag to android.util.Log and returns that call's result, or 0 when
 * logging is off.
 */
package com.valdafen.houbankfinance.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Wraps android.util.Log, prefixing every tag with "ValdaFen-" and staying silent unless the app is
 * debuggable.
 */
public final class Log {
    /**
     * Starts false, so messages logged before initialize are dropped.
     */
    private static boolean debuggable = false;

    public static void initialize(Context ctx) {
        debuggable = isDebuggable(ctx);
    }

    public static int v(String tag, String msg) {
        return debuggable ? android.util.Log.v("ValdaFen-" + tag, msg) : 0;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return debuggable ? android.util.Log.v("ValdaFen-" + tag, msg, tr) : 0;
    }

    public static int d(String tag, String msg) {
        return debuggable ? android.util.Log.d("ValdaFen-" + tag, msg) : 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return debuggable ? android.util.Log.d("ValdaFen-" + tag, msg, tr) : 0;
    }

    public static int i(String tag, String msg) {
        return debuggable ? android.util.Log.i("ValdaFen-" + tag, msg) : 0;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return debuggable ? android.util.Log.i("ValdaFen-" + tag, msg, tr) : 0;
    }

    public static int w(String tag, String msg) {
        return debuggable ? android.util.Log.w("ValdaFen-" + tag, msg) : 0;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return debuggable ? android.util.Log.w("ValdaFen-" + tag, msg, tr) : 0;
    }

    public static int w(String tag, Throwable tr) {
        return debuggable ? android.util.Log.w("ValdaFen-" + tag, tr) : 0;
    }

    public static int e(String tag, String msg) {
        return debuggable ? android.util.Log.e("ValdaFen-" + tag, msg) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return debuggable ? android.util.Log.e("ValdaFen-" + tag, msg, tr) : 0;
    }

    public static boolean isDebuggable(Context ctx) {
        PackageManager pm = ctx.getPackageManager();

        ApplicationInfo appInfo;
        try {
            appInfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // 2 is ApplicationInfo.FLAG_DEBUGGABLE, which follows the manifest's debuggable setting. A
        // package that cannot be found counts as not debuggable.
        return (appInfo.flags & 2) == 2;
    }
}
