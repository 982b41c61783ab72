package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.account.AuthActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AuthSuccessRunnable implements Runnable {
  
	final AuthActivity activity;
	final IDAuthStateEntity entity;
	
	public AuthSuccessRunnable(AuthActivity activity, IDAuthStateEntity entity) { 
		this.activity=activity; 
		this.entity = entity;
	}
  
	/**
	 * The dialog closes and the success message shows first. The entity is saved before
	 * openTargetPage runs, and onBackPressed comes last.
	 */
	public void run() {
		AuthActivity.getProgressDialog(activity).dismiss();  
		activity.success(R.string.account_auth_success);  
		SharedPreferencesUtil.saveAuthEntity(activity.mContext, entity);
		AuthActivity.openTargetPage(activity);
		activity.onBackPressed();
	}
 
	 
}
