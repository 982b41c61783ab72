/*
 * Starts the captcha countdown by setting the shared count to 60 and posting the countdown
 * runnable on captcha_get one second later. The first tick therefore shows 60s after about a
 * second.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;

public class ModifyPhoneStartCountdownRunnable implements Runnable {
    final ModifyPhoneActivity activity;

    public ModifyPhoneStartCountdownRunnable(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ModifyPhoneActivity.setCountdown(this.activity, 60);
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).getView().postDelayed(ModifyPhoneActivity.getCountdownRunnable(this.activity), 1000);


    }
}
