/*
 * One tick of the resend countdown on BindingMobileActivity. Each tick shows the remaining seconds
 * on the get-code button, hides the progress bar and enables the code field, then either ends the
 * countdown or decrements it and posts itself again one second later. The counter lives in the
 * activity and is shared with the start and reset runnables.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;
import com.valdafen.houbankfinance.utils.Log;

public class BindingMobileCountdownRunnable implements Runnable {
  
	final BindingMobileActivity activity;
	
	public BindingMobileCountdownRunnable(BindingMobileActivity activity) { 
		this.activity=activity; 
	}
  
	public void run() {
		Log.d("BindingMobileActivity", "mRefreshRunnable run : ");
		BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).text(BindingMobileActivity.getCountdownSeconds(activity) + "s");
		BindingMobileActivity.getQuery(activity).id(R.id.progressbar).visibility(View.GONE);
		BindingMobileActivity.getQuery(activity).id(R.id.verify_edit).enabled(true);
		// From 60, ticks display 60s down to 1s. The 61st tick finds zero, removes any pending
		// tick, re-enables the verify button and mobile field, and replaces the "0s" with the
		// get-code label.
		if (BindingMobileActivity.getCountdownSeconds(activity) == 0) {
			BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).getView().removeCallbacks(BindingMobileActivity.getCountdownRunnable(activity));
			BindingMobileActivity.getQuery(activity).id(R.id.verifyBtn).enabled(true);
			BindingMobileActivity.getQuery(activity).id(R.id.mobile_edit).enabled(true);
			BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).text(R.string.get_sms_code);
		} else {
			BindingMobileActivity.setCountdownSeconds(activity, BindingMobileActivity.getCountdownSeconds(activity) - 1);
			BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).getView().postDelayed(BindingMobileActivity.getCountdownRunnable(activity), 1000L);
		}
		BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).visibility(View.VISIBLE);
	}
 
	 
}
