/*
 * Acts on the platform chosen for an order, after closing the recharge activity's progress dialog.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

import java.util.HashMap;

class PayPlatformRunnable implements Runnable {
    final PayCallback2 owner;
    final int platform;

    PayPlatformRunnable(PayCallback2 owner, int platform) {
        this.owner = owner;
        this.platform = platform;
    }

    @Override
    public void run() {
        // Dismissed without a null check, so the progress dialog must exist when this runs, unlike
        // in the failure runnables.
        HBRechargeActivity.getProgressDialog(owner.activity).dismiss();
        // Platform 0 starts the activity's countdown. Platform 1 pays at once with only a PLATFORM
        // entry and sets the out-from-app flag. Any other value, 2 included, reports a pay error.
        switch (platform) {
            case 0:
                HBRechargeActivity.startCountdown(owner.activity);
                break;

            case 1:
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("PLATFORM", "LIANLIANPAY");
                HBRechargeActivity.getPayHelper(owner.activity).pay(params);
                owner.activity.setOutFromApp(true);
                break;

            default:
                owner.activity.fail(R.string.pay_error);
                break;
        }
    }
}
