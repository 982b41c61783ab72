/*
 * Moves from step one to step two by opening ModifyPurchasePwdStepTwo for a result with request
 * code 2.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepTwo;

public class ModifyPurchasePwdNextRunnable implements Runnable {
    final ModifyPurchasePwdStepOne activity;

    public ModifyPurchasePwdNextRunnable(ModifyPurchasePwdStepOne activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        this.activity.intentForResult(ModifyPurchasePwdStepTwo.class, 0x2);
    }
}
