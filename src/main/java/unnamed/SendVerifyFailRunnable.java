/*
 * Restores the password dialog after a failed verification-code request. It shows the resend label
 * in place of the progress indicator, stops the countdown task, re-enables the send button and
 * reports the failure message.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

public class SendVerifyFailRunnable implements Runnable {
    final HBRechargeActivity activity;
    final Result result;

    public SendVerifyFailRunnable(HBRechargeActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    public void run() {
        HBRechargeActivity.getPasswordDialog(activity).getmSendText().setText(R.string.hb_resend_verify);
        HBRechargeActivity.getPasswordDialog(activity).getmSendProgress().setVisibility(View.GONE);
        HBRechargeActivity.getPasswordDialog(activity).getmSendText().setVisibility(View.VISIBLE);
        // Removing the callback keeps a queued countdown task from running after this reset.
        HBRechargeActivity.getHandler(activity).removeCallbacks(HBRechargeActivity.getCountdownTask(activity));
        HBRechargeActivity.getPasswordDialog(activity).getmSendVerifyBtn().setEnabled(true);
        activity.fail(result.getMsg(activity.mContext));
    }
}
