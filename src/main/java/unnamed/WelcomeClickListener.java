/*
 * Click handler for the welcome activity that either closes the activity or schedules its app
 * version check, depending on an intent extra.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.valdafen.houbankfinance.ui.FirstWelcomeActivity;

public class WelcomeClickListener implements android.view.View.OnClickListener
{

    final FirstWelcomeActivity activity;

    public WelcomeClickListener(FirstWelcomeActivity firstwelcomeactivity)
    {
        activity = firstwelcomeactivity;
    }

    public void onClick(View view)
    {
        // Only the presence of the extra matters, not its value.
        if(activity.getIntent().hasExtra("com.valdafen.houbankfinance.ui.FirstWelcomeActivity.EXTRA_GUIDE_FROM_MORE"))
        {
            activity.finish();
        } else
        {
            // A Handler made here binds to the current thread's looper, so getAppVersion runs on
            // the UI thread after this click returns, not inside it.
            Handler handler = new Handler();
            handler.post(new DelayedAppVersionRunnable(this));
        }
    }
}
