package com.valdafen.houbankfinance.gesturelock;

/**
 * Home 键监听: unnamed/HomeKeyReceiver tells the watcher's listener when the home key
 * (onHomePressed) or the recent-apps key (onHomeLongPressed) closes the system dialogs.
 */
public class HomeWatcher {

    private OnHomePressedListener listener;

    public static OnHomePressedListener getOnHomePressedListener(HomeWatcher watcher) {
        return watcher.listener;
    }

    public interface OnHomePressedListener {
        public void onHomePressed();

        public void onHomeLongPressed();
    }
}
