/*
 * Undoes the pending payment state when preparation fails: it closes the progress dialog if there
 * is one, re-enables the commit button and shows the message.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

class PrepareFailRunnable2 implements Runnable {
    final PayCallback2 owner;
    final String msg;

    PrepareFailRunnable2(PayCallback2 owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (HBRechargeActivity.getProgressDialog(owner.activity) != null) {
            HBRechargeActivity.getProgressDialog(owner.activity).dismiss();
        }
        HBRechargeActivity.getQuery(owner.activity).id(R.id.btn_commit).enabled(true);
        owner.activity.fail(msg);
    }
}
