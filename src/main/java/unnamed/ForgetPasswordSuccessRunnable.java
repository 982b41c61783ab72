/*
 * Runnable for a successful reset: it dismisses the progress dialog, shows the reset-success
 * message, sets RESULT_OK and finishes, so the caller's onActivityResult receives success.
 */
package unnamed;

import android.app.Activity;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordStep2Activity;

public class ForgetPasswordSuccessRunnable implements Runnable {
	final ForgetPasswordStep2Activity activity;

	public ForgetPasswordSuccessRunnable(ForgetPasswordStep2Activity activity) {
		this.activity = activity;
	}

	public void run() {
		ForgetPasswordStep2Activity.getProgressDialog(activity).dismiss();
		activity.success(R.string.reset_success);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
