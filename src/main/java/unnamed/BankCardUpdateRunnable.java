/*
 * Handles the answer to a card binding on HBCardActivity: it closes the verification dialog if it
 * is open, then stores a returned bank and moves on.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class BankCardUpdateRunnable implements Runnable {
    final HBCardActivity activity;
    final ReturnBank bank;

    public BankCardUpdateRunnable(HBCardActivity hBCardActivity, ReturnBank returnBank) {
        this.activity = hBCardActivity;
        this.bank = returnBank;
    }

    @Override
    public void run() {
        // The dialog is cancelled only when it exists and is showing.
        if (!(HBCardActivity.getPasswordDialog(this.activity) == null || !HBCardActivity.getPasswordDialog(this.activity).isShowing())) {
            HBCardActivity.getPasswordDialog(this.activity).cancel();
        }
        if (this.bank != null) {
            // The bank is stored and the card marked valid in SharedPreferences before either next
            // step, so both paths see the new card. In add-card mode callReturnResult runs;
            // otherwise the success activity opens.
            HBCardActivity.setReturnBank(this.activity, this.bank);
            SharedPreferencesUtil.setBankCardValidate(this.activity.mContext);
            if (HBCardActivity.isAddCardMode(this.activity)) {
                HBCardActivity.callReturnResult(this.activity);
                return;
            } else {
                HBCardActivity.callOpenSuccessActivity(this.activity);
                return;
            }
        }
        this.activity.fail(this.bank.getMsg(this.activity.mContext));
    }
}
