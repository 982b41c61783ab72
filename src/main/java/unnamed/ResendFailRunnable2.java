/*
 * Restores the send-code area after a failed resend. It shows the repeat label, hides the spinner,
 * stops the countdown, enables the send button and shows the Result's message.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

public class ResendFailRunnable2 implements Runnable {
	final HBSureJoinActivity activity;
	final Result result;

	public ResendFailRunnable2(final HBSureJoinActivity activity, final Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendText().setText(R.string.repeat_validate_code);
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendProgress().setVisibility(View.GONE);
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendText().setVisibility(View.VISIBLE);
		// Removing the pending countdown task stops a later tick from overwriting the repeat label
		// with a seconds count.
		HBSureJoinActivity.getUiHandler().removeCallbacks(HBSureJoinActivity.getCountdownTask(this.activity));
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendVerifyBtn().setEnabled(true);
		this.activity.fail(result.getMsg(this.activity.mContext));
	}
}
