package com.valdafen.houbankfinance.gesturelock;

import android.content.Context;
import android.content.IntentFilter;

import unnamed.HomeKeyReceiver;

/**
 * Home 键监听: tells its listener when the home key (onHomePressed) or the recent-apps key
 * (onHomeLongPressed) closes the system dialogs, between startWatch and stopWatch.
 */
public class HomeWatcher {

    private Context context;
    private IntentFilter filter;
    private OnHomePressedListener listener;
    private HomeKeyReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public static OnHomePressedListener getOnHomePressedListener(HomeWatcher watcher) {
        return watcher.listener;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
        receiver = new HomeKeyReceiver(this);
    }

    public void startWatch() {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public interface OnHomePressedListener {
        public void onHomePressed();

        public void onHomeLongPressed();
    }
}
