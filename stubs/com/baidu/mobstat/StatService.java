/*
 * STAND-IN for the statistics SDK (com.baidu.mobstat), which no registry serves. It holds only
 * the calls the app makes (through utils.StatisticalHelp); each one does nothing and sends
 * nothing anywhere.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval,
            boolean onlyWifi) {
    }

    public static void setSessionTimeOut(int seconds) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
    }

    public static void onEventStart(Context context, String eventId, String label) {
    }

    public static void onEventEnd(Context context, String eventId, String label) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
