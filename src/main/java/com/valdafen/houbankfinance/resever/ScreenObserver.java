package com.valdafen.houbankfinance.resever;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.ScreenReceiver;

/**
 * 屏幕状态监听: between requestScreenStateUpdate and stopScreenStateUpdate, screen on and
 * screen off reach the listener (through ScreenReceiver).
 */
public class ScreenObserver {

    private Context context;
    private ScreenReceiver screenReceiver;
    private ScreenStateListener screenStateListener;

    public ScreenObserver(Context context) {
        this.context = context;
        screenReceiver = new ScreenReceiver(this, null);
    }

    public static ScreenStateListener getScreenStateListener(ScreenObserver observer) {
        return observer.screenStateListener;
    }

    public static Context getContext(ScreenObserver observer) {
        return observer.context;
    }

    /**
     * Starts passing screen on/off to the listener.
     */
    public void requestScreenStateUpdate(ScreenStateListener listener) {
        screenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenReceiver, filter);
    }

    /**
     * Stops the updates started by requestScreenStateUpdate.
     */
    public void stopScreenStateUpdate() {
        context.unregisterReceiver(screenReceiver);
    }

    public interface ScreenStateListener {
        /**
         * @param isVisable true when the screen turned on, false when it turned off
         */
        public void onScreenStateChange(boolean isVisable);
    }
}
