/*
 * Resets the verification controls when the password dialog closes. It stops the countdown task,
 * re-enables the send button with its first label and re-enables the commit button.
 */
package unnamed;

import android.content.DialogInterface;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

public class RechargeDismissListener implements DialogInterface.OnDismissListener {
    final HBRechargeActivity activity;

    public RechargeDismissListener(HBRechargeActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialog) {
        // Removing the callback keeps a queued countdown task from running after this reset.
        HBRechargeActivity.getHandler(activity).removeCallbacks(HBRechargeActivity.getCountdownTask(activity));
        HBRechargeActivity.getPasswordDialog(activity).getmSendVerifyBtn().setEnabled(true);
        HBRechargeActivity.getPasswordDialog(activity).getmSendText().setText(R.string.hb_come_verify);
        HBRechargeActivity.getQuery(activity).id(R.id.btn_commit).enabled(true);
    }
}
