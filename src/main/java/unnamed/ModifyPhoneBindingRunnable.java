/*
 * Leaves the phone-change screen for the binding screen. It stops the pending captcha countdown,
 * dismisses the progress dialog and opens BindingMobileActivity for a result with request code 10
 * (0xA).
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;

public class ModifyPhoneBindingRunnable implements Runnable {
    final ModifyPhoneActivity activity;

    public ModifyPhoneBindingRunnable(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // removeCallbacks only drops a posting of the same Runnable instance, so it works only if
        // getCountdownRunnable returns the object that was posted.
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).getView().removeCallbacks(ModifyPhoneActivity.getCountdownRunnable(this.activity));
        ModifyPhoneActivity.getProgressDialog(this.activity).dismiss();
        this.activity.intentForResult(BindingMobileActivity.class, 0xA);
    }
}
