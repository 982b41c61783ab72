/*
 * Background task that sends the trimmed name and ID-card fields of AuthActivity, with the user id
 * kept in shared preferences, to the wallet's authUser call. A reply goes to
 * dispatchAuthSubmitted. A WalletException instead dismisses the progress dialog and hands its
 * Result to dispatchResult.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$AuthUserParam;
import com.valdafen.houbankfinance.ui.account.AuthActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AuthUserTask extends Task { 
	final AuthActivity activity;
	
	public AuthUserTask(AuthActivity activity, String name, int priority, String target) { 
		super(name, priority, target); 
		this.activity = activity; 
	}
	  
	public void execute() {   
		try { 
			// Spaces are removed from both fields before sending, so "12 34" goes out as "1234".
			// The reply is passed to dispatchAuthSubmitted.
			AuthActivity.dispatchAuthSubmitted(activity, Wallet.getInstance(activity.mContext).authUser(new UserParamSet$AuthUserParam(SharedPreferencesUtil.getUserId(activity.mContext), AuthActivity.getQuery(activity).id(R.id.userName).getText().toString().replace(" ", ""), AuthActivity.getQuery(activity).id(R.id.idCard).getText().toString().replace(" ", ""))));
		} catch (WalletException e) { 
			// On the error path this task dismisses the dialog itself, before the Result is
			// dispatched, and the success path does no dismissing here.
			AuthActivity.getProgressDialog(activity).dismiss();  
			AuthActivity.dispatchResult(activity, e.getResult());
			
		} 
	} 
}
