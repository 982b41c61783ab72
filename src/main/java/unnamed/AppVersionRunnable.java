/*
 * Runnable that calls getAppVersion on the FirstWelcomeActivity it was given, so that call can be
 * deferred.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.FirstWelcomeActivity;

public class AppVersionRunnable implements Runnable
{

    final FirstWelcomeActivity activity;

    public AppVersionRunnable(FirstWelcomeActivity firstwelcomeactivity)
    {
        activity = firstwelcomeactivity;
    }

    public void run()
    {
        activity.getAppVersion();
    }
}
