/*
 * One countdown tick for the step-one code button. Each run shows the count plus "s" on
 * captcha_get. At zero it stops, re-enables send_auth_code and the next layout and restores
 * get_captcha; otherwise it lowers the shared count by one and posts itself again after 1000 ms.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;
import com.valdafen.houbankfinance.utils.Log;

import android.view.View;

public class ModifyPurchasePwdCountdownRunnable implements Runnable {
    final ModifyPurchasePwdStepOne activity;

    public ModifyPurchasePwdCountdownRunnable(ModifyPurchasePwdStepOne activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("ModifyPurchasePwdStepOne", "mRefreshRunnable run : ");
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).text(ModifyPurchasePwdStepOne.getCountdown(this.activity) + "s");
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.countdown_label).visibility(View.GONE);
        // Set on every tick, so validate_code stays usable and send_auth_code stays disabled until
        // the zero branch turns it back on.
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.validate_code).enabled(true);
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.send_auth_code).enabled(false);
        // Starting from 60, the labels 60s to 1s each show for about a second; in the zero run, 0s
        // is replaced by get_captcha in the same call.
        if (ModifyPurchasePwdStepOne.getCountdown(this.activity) == 0) {
            ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).getView().removeCallbacks(ModifyPurchasePwdStepOne.getCountdownRunnable(this.activity));
            // This is the only place in this runnable that enables the next layout; nothing here
            // disables it.
            ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.register_change_pwd_next_bottom_layout).enabled(true);
            ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.send_auth_code).enabled(true);
            ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).text(R.string.get_captcha);
        } else {
            ModifyPurchasePwdStepOne.setCountdown(this.activity, ModifyPurchasePwdStepOne.getCountdown(this.activity) - 1);
            ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).getView().postDelayed(ModifyPurchasePwdStepOne.getCountdownRunnable(this.activity), 1000);
        }
        // Runs in both branches, so captcha_get ends every tick visible.
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).visibility(View.VISIBLE);
    }
}
