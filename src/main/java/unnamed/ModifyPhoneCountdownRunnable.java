/*
 * One tick of the phone-change captcha countdown. Each run puts the current count plus "s" on
 * captcha_get. At zero it stops, enables send_auth_code and restores the get_captcha label;
 * otherwise it lowers the shared count by one and posts itself again one second later on the same
 * view.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;
import com.valdafen.houbankfinance.utils.Log;

import android.view.View;

public class ModifyPhoneCountdownRunnable implements Runnable {
    final ModifyPhoneActivity activity;

    public ModifyPhoneCountdownRunnable(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("ModifyPhoneActivity", "mRefreshRunnable run : ");
        // The count is shown before it is lowered: from a start of 60 the labels run 60s down to
        // 1s, and in the zero run 0s is replaced by get_captcha at once.
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).text(ModifyPhoneActivity.getCountdown(this.activity) + "s");
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.countdown_label).visibility(View.GONE);
        if (ModifyPhoneActivity.getCountdown(this.activity) == 0) {
            ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).getView().removeCallbacks(ModifyPhoneActivity.getCountdownRunnable(this.activity));
            ModifyPhoneActivity.getQuery(this.activity).id(R.id.send_auth_code).enabled(true);
            ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).text(R.string.get_captcha);
        } else {
            ModifyPhoneActivity.setCountdown(this.activity, ModifyPhoneActivity.getCountdown(this.activity) - 1);
            // The 1000 ms delay makes each count last about a second; the zero branch posts
            // nothing, which ends the loop.
            ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).getView().postDelayed(ModifyPhoneActivity.getCountdownRunnable(this.activity), 1000);
        }
        // Runs in both branches, so captcha_get is visible after every tick.
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).visibility(View.VISIBLE);
    }
}
