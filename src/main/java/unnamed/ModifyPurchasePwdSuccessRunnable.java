/*
 * Closes step two after a successful submit. It dismisses the progress dialog, shows
 * submit_success, sets the result and finishes the activity.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepTwo;

public class ModifyPurchasePwdSuccessRunnable implements Runnable {
    final ModifyPurchasePwdStepTwo activity;

    public ModifyPurchasePwdSuccessRunnable(ModifyPurchasePwdStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ModifyPurchasePwdStepTwo.getProgressDialog(this.activity).dismiss();
        this.activity.success(R.string.submit_success);

        // -1 is Activity.RESULT_OK. It is set before finish so the starting screen receives it.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
