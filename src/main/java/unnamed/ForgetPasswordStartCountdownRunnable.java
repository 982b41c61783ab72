/*
 * Runnable that starts the forget-password countdown: it sets the activity's shared counter to 60
 * and posts the countdown runnable one second later on the forget_pass_layout2 view.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;

public class ForgetPasswordStartCountdownRunnable implements Runnable {

	final ForgetPasswordActivity activity;

	public ForgetPasswordStartCountdownRunnable(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ForgetPasswordActivity.setCountdownSeconds(activity, 60);
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).getView().postDelayed(ForgetPasswordActivity.getCountdownRunnable(activity), 1000L);
	}

}
