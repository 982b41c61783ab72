/*
 * Drives the resend countdown on the registration screen once per second: it shows the remaining
 * seconds, hides the send progress indicator, and either lowers the count and reposts the
 * activity's countdown runnable or, at zero, re-enables the send button and phone field.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;
import com.valdafen.houbankfinance.utils.Log;

public class RegisterCountdownRunnable implements Runnable {
    final RegisterActivity activity;

    public RegisterCountdownRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("RegisterActivity", "mRefreshRunnable run : ");
        RegisterActivity.getQuery(this.activity).id(R.id.countdown).text(RegisterActivity.getCountdown(this.activity) + "s");
        RegisterActivity.getQuery(this.activity).id(R.id.sendVerifyCodeProgress).visibility(View.GONE);
        // Starting from 3, runs show 3s, 2s and 1s; the run at 0 writes 0s, removes the pending
        // callback and at once replaces the text with the repeat prompt.
        if (RegisterActivity.getCountdown(this.activity) == 0) {
            RegisterActivity.getQuery(this.activity).id(R.id.countdown).getView().removeCallbacks(RegisterActivity.getCountdownRunnable(this.activity));
            RegisterActivity.getQuery(this.activity).id(R.id.sendVerifyCode).enabled(true);
            RegisterActivity.getQuery(this.activity).id(R.id.phone).enabled(true);
            RegisterActivity.getQuery(this.activity).id(R.id.countdown).text(R.string.repeat_validate_code);
        } else {
            RegisterActivity.setCountdown(this.activity, RegisterActivity.getCountdown(this.activity) - 1);
            RegisterActivity.getQuery(this.activity).id(R.id.countdown).getView().postDelayed(RegisterActivity.getCountdownRunnable(this.activity), 1000);
        }
        RegisterActivity.getQuery(this.activity).id(R.id.countdown).visibility(View.VISIBLE);
    }
}
