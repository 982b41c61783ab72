/*
 * Broadcast receiver that forwards screen-on and screen-off events to a ScreenObserver's listener.
 * Screen-off also calls SharedPreferencesUtil.setBackGround(true) with the observer's context, and
 * screen-on does not reset that flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdafen.houbankfinance.resever.ScreenObserver;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ScreenReceiver extends BroadcastReceiver {

    /**
     * Holds the last action received; it is overwritten on every broadcast and used only within
     * onReceive.
     */
    private String action;
    final ScreenObserver observer;

    private ScreenReceiver(ScreenObserver screenobserver)
    {
        action = null;
        observer = screenobserver;
    }

    /**
     * Delegates to the private constructor; the accessor argument is not read.
     */
    public ScreenReceiver(ScreenObserver screenobserver, ScreenReceiverAccessor accessor)
    {
        this(screenobserver);
    }

    public void onReceive(Context context, Intent intent)
    {
        action = intent.getAction();
        if("android.intent.action.SCREEN_ON".equals(action))
            ScreenObserver.getScreenStateListener(observer).onScreenStateChange(true);
        else
        if("android.intent.action.SCREEN_OFF".equals(action))
        {
            ScreenObserver.getScreenStateListener(observer).onScreenStateChange(false);
            SharedPreferencesUtil.setBackGround(ScreenObserver.getContext(observer), true);
        }
    }
}
