/*
 * Runs one tick of the verify-code countdown in the password dialog. Each tick shows the remaining
 * seconds, then either stops at zero and re-enables sending, or decrements the count and reposts
 * the countdown task one second later. The count lives on HBSureJoinActivity and is set by
 * PayDialogClickListener.onSendVerify.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;
import com.valdafen.houbankfinance.utils.Log;

public class CountdownRunnable2 implements Runnable {
	final HBSureJoinActivity activity;

	public CountdownRunnable2(final HBSureJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Log.d("SureJoinActivity", "mRefreshRunnable run : ");
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendText().setText(HBSureJoinActivity.getCountdown(this.activity) + "s");
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendProgress().setVisibility(View.GONE);
		// Starting from 60, the label reads 60s down to 1s. The tick that reads 0 is overwritten
		// at once by the repeat text, and no further task is posted.
		if (HBSureJoinActivity.getCountdown(this.activity) == 0) {
			HBSureJoinActivity.getUiHandler().removeCallbacks(HBSureJoinActivity.getCountdownTask(this.activity));
			HBSureJoinActivity.getPasswordDialog(this.activity).getmSendVerifyBtn().setEnabled(true);
			HBSureJoinActivity.getPasswordDialog(this.activity).getmSendText().setText(R.string.repeat_validate_code);
		} else {
			HBSureJoinActivity.setCountdown(this.activity, HBSureJoinActivity.getCountdown(this.activity) - 1);
			HBSureJoinActivity.getUiHandler().postDelayed(HBSureJoinActivity.getCountdownTask(this.activity), 1000);
		}
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendText().setVisibility(View.VISIBLE);
	}
}
