/*
 * Runs on the UI thread after a failed payment. It re-enables the commit button first, then
 * reports the message in a way that depends on the platform.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

class PayFailRunnable implements Runnable {
    final PayCallback2 owner;
    final int platform;
    final String msg;

    PayFailRunnable(PayCallback2 owner, int platform, String msg) {
        this.owner = owner;
        this.platform = platform;
        this.msg = msg;
    }

    @Override
    public void run() {
        HBRechargeActivity.getQuery(owner.activity).id(R.id.btn_commit).enabled(true);
        // Platforms 0 and 2 close the progress dialog first when it exists, and platform 1 only
        // shows the message. Any other value re-enables the button but shows no message.
        switch (platform) {
            case 0:
            case 2:
                if (HBRechargeActivity.getProgressDialog(owner.activity) != null) {
                    HBRechargeActivity.getProgressDialog(owner.activity).dismiss();
                }
                owner.activity.fail(msg);
                break;

            case 1:
                owner.activity.fail(msg);
                break;
        }
    }
}
