/*
 * One tick of the resend countdown on ForgetPasswordActivity, where forget_pass_layout2 is the
 * view that shows the seconds. Each tick writes the remaining seconds there and hides
 * forget_pass_layout. It then either ends the countdown or decrements the activity's shared
 * counter and posts itself again one second later.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;
import com.valdafen.houbankfinance.utils.Log;

public class ForgetPasswordCountdownRunnable implements Runnable {

	final ForgetPasswordActivity activity;

	public ForgetPasswordCountdownRunnable(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Log.d("ForgetPasswordActivity", "mRefreshRunnable run : ");
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).text(ForgetPasswordActivity.getCountdownSeconds(activity) + "s");
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout).visibility(View.GONE);
		// From 60, ticks display 60s down to 1s. The 61st tick finds zero, removes any pending
		// tick, re-enables the get-code control and phone field, and puts the get-code label in
		// place of "0s".
		if (ForgetPasswordActivity.getCountdownSeconds(activity) == 0) {
			ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).getView().removeCallbacks(ForgetPasswordActivity.getCountdownRunnable(activity));
			ForgetPasswordActivity.getQuery(activity).id(R.id.forgetPassWord_getvertification).enabled(true);
			ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_edit_phone).enabled(true);
			ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).text(R.string.get_sms_code);
		} else {
			ForgetPasswordActivity.setCountdownSeconds(activity, ForgetPasswordActivity.getCountdownSeconds(activity) - 1);
			ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).getView().postDelayed(ForgetPasswordActivity.getCountdownRunnable(activity), 1000L);
		}
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).visibility(View.VISIBLE);
	}

}
