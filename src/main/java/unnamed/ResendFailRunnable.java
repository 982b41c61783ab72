/*
 * Resets the code-sending controls. The label shows the resend text, the progress indicator hides
 * and the countdown task is removed. The send button is enabled again, and the Result's message is
 * passed to fail.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

public class ResendFailRunnable implements Runnable {
	final HBImmediateSureJoinActivity activity;
	final Result result;

	public ResendFailRunnable(HBImmediateSureJoinActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	public void run() {
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendText().setText(R.string.pay_resend_msg);
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendProgress().setVisibility(View.GONE);
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendText().setVisibility(View.VISIBLE);
		// Removing the pending countdown task keeps a later tick from overwriting the resend label
		// set above.
		HBImmediateSureJoinActivity.getCountdownHandler().removeCallbacks(HBImmediateSureJoinActivity.getCountdownTask(activity));
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendVerifyBtn().setEnabled(true);
		activity.fail(result.getMsg(activity.mContext));
	}
}
