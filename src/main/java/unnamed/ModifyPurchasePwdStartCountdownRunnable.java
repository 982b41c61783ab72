/*
 * Starts the step-one code countdown by setting the shared count to 60 and posting the countdown
 * runnable on captcha_get a second later. The first visible tick reads 60s, and later ticks
 * continue from there.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;

public class ModifyPurchasePwdStartCountdownRunnable implements Runnable {
    final ModifyPurchasePwdStepOne activity;

    public ModifyPurchasePwdStartCountdownRunnable(ModifyPurchasePwdStepOne activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ModifyPurchasePwdStepOne.setCountdown(this.activity, 60);
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).getView().postDelayed(ModifyPurchasePwdStepOne.getCountdownRunnable(this.activity), 1000);


    }
}
