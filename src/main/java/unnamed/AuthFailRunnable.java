/*
 * Runnable that reports a failed auth call by passing the Result's message, resolved with the
 * activity's context, to the activity's fail method.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.AuthActivity;

public class AuthFailRunnable implements Runnable {
  
	final AuthActivity activity;
	final Result result;
	
	public AuthFailRunnable(AuthActivity activity, Result result) { 
		this.activity=activity; 
		this.result = result;
	}
  
	public void run() {
		activity.fail(result.getMsg(activity.mContext));
	}
 
	 
}
