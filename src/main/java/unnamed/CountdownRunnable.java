/*
 * Runs one tick of the code countdown in the password dialog. It shows the seconds left with an
 * "s" suffix and hides the send progress, then either stops at zero or decrements and reposts the
 * countdown task one second later.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;
import com.valdafen.houbankfinance.utils.Log;

public class CountdownRunnable implements Runnable {
	final HBImmediateSureJoinActivity activity;

	public CountdownRunnable(HBImmediateSureJoinActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Log.d("HBImmediateSureJoinActivity", "mRefreshRunnable run : ");
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendText().setText(HBImmediateSureJoinActivity.getCountdownSeconds(activity) + "s");
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendProgress().setVisibility(View.GONE);
		// Example: at 2 the label reads "2s", the count drops to 1 and the task is posted again.
		// At 0 the label first reads "0s", then switches to the resend text and the send button is
		// enabled.
		if (HBImmediateSureJoinActivity.getCountdownSeconds(activity) == 0) {
			HBImmediateSureJoinActivity.getCountdownHandler().removeCallbacks(HBImmediateSureJoinActivity.getCountdownTask(activity));
			HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendVerifyBtn().setEnabled(true);
			HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendText().setText(R.string.pay_resend_msg);
		} else {
			HBImmediateSureJoinActivity.setCountdownSeconds(activity, HBImmediateSureJoinActivity.getCountdownSeconds(activity) - 1);
			HBImmediateSureJoinActivity.getCountdownHandler().postDelayed(HBImmediateSureJoinActivity.getCountdownTask(activity), 1000);
		}

		// The label is made visible on both branches, after the progress indicator was hidden
		// above.
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendText().setVisibility(View.VISIBLE);
	}
}
