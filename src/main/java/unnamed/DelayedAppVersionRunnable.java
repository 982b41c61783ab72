/*
 * Runnable that calls getAppVersion on the activity it reaches through the given
 * WelcomeClickListener's activity field.
 */
package unnamed;

class DelayedAppVersionRunnable implements Runnable
{

    final WelcomeClickListener welcomeClickListener;

    DelayedAppVersionRunnable(WelcomeClickListener welcomeClickListener)
    {
        this.welcomeClickListener = welcomeClickListener;
    }

    public void run()
    {
        welcomeClickListener.activity.getAppVersion();
    }
}
