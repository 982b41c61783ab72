/*
 * Runnable for a failed binding call: it first dismisses the activity's progress dialog, then
 * shows the Result's message, resolved with the activity's context, through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;

public class BindingFailRunnable implements Runnable {
  
	final BindingMobileActivity activity;
	final Result result;
	
	public BindingFailRunnable(BindingMobileActivity activity, Result result) { 
		this.activity=activity; 
		this.result = result;
	}
  
	public void run() {
		BindingMobileActivity.getProgressDialog(activity).dismiss(); 
		activity.fail(result.getMsg(activity.mContext));
	}
 
	 
}
