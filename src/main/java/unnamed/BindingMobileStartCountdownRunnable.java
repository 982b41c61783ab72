/*
 * Runnable that starts the resend countdown: it sets the activity's shared counter to 60 and posts
 * the countdown runnable to run one second later on the get-code button's view.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;

public class BindingMobileStartCountdownRunnable implements Runnable {
  
	final BindingMobileActivity activity;
	
	public BindingMobileStartCountdownRunnable(BindingMobileActivity activity) { 
		this.activity=activity; 
	}
  
	public void run() {
		BindingMobileActivity.setCountdownSeconds(activity, 60);
		BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).getView().postDelayed(BindingMobileActivity.getCountdownRunnable(activity), 1000L);
	}
 
	 
}
