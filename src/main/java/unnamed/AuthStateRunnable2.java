/*
 * Runnable that hands a new AuthStateTask2, with an empty name and target and priority 0, to the
 * activity's executeRequest.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.AuthActivity;

public class AuthStateRunnable2 implements Runnable {

	 final AuthActivity activity; 
 
	public AuthStateRunnable2(AuthActivity activity){
		this.activity = activity;
	}
	
	public void run() {
		activity.executeRequest(new AuthStateTask2(this, "", 0, ""));
	}

}
