/*
 * Runs one tick of a verification-code countdown on the recharge activity's password dialog. It
 * shows the remaining seconds. At zero it stops the activity's countdown task and turns the send
 * button back on. Otherwise it lowers the count by one and reposts the task one second later. The
 * count is a field on the activity, so every tick reads and writes that shared value.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;
import com.valdafen.houbankfinance.utils.Log;

public class CountdownRefreshRunnable implements Runnable {
    final HBRechargeActivity activity;

    public CountdownRefreshRunnable(HBRechargeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Log.d("HBRechargeActivity", "mRefreshRunnable run : ");
        HBRechargeActivity.getPasswordDialog(activity).getmSendText().setText(HBRechargeActivity.getCountdown(activity) + "s");
        HBRechargeActivity.getPasswordDialog(activity).getmSendProgress().setVisibility(View.GONE);
        // Example: at 1 this tick shows "1s", sets the count to 0 and posts one more tick; that
        // tick shows "0s", then replaces it with the resend label.
        if (HBRechargeActivity.getCountdown(activity) == 0) {
            HBRechargeActivity.getHandler(activity).removeCallbacks(HBRechargeActivity.getCountdownTask(activity));
            HBRechargeActivity.getPasswordDialog(activity).getmSendVerifyBtn().setEnabled(true);
            HBRechargeActivity.getPasswordDialog(activity).getmSendText().setText(R.string.hb_resend_verify);
        } else {
            HBRechargeActivity.setCountdown(activity, HBRechargeActivity.getCountdown(activity) - 1);
            HBRechargeActivity.getHandler(activity).postDelayed(HBRechargeActivity.getCountdownTask(activity), 1000);
        }
        HBRechargeActivity.getPasswordDialog(activity).getmSendText().setVisibility(View.VISIBLE);
    }
}
