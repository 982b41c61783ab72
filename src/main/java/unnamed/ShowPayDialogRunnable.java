/*
 * Shows the recharge activity's progress dialog while payment is being prepared, if that dialog
 * exists.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

class ShowPayDialogRunnable implements Runnable {
    final PayCallback2 owner;

    ShowPayDialogRunnable(PayCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (HBRechargeActivity.getProgressDialog(owner.activity) != null) {
            HBRechargeActivity.getProgressDialog(owner.activity).show();
        }
    }
}
