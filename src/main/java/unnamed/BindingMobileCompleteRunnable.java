/*
 * Runnable whose only work is to call BindingMobileActivity.bindMobile on the stored activity, so
 * that call can be posted as a Runnable.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;

public class BindingMobileCompleteRunnable implements Runnable {
  
	final BindingMobileActivity activity;
	
	public BindingMobileCompleteRunnable(BindingMobileActivity activity) { 
		this.activity=activity; 
	}
  
	public void run() {
		BindingMobileActivity.bindMobile(activity);
	}
 
	 
}
