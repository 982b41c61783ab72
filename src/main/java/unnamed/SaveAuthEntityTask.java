/*
 * Runnable that writes the given ID auth state entity to shared preferences through
 * SharedPreferencesUtil. It uses the activity's context as read at the moment the task runs.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class SaveAuthEntityTask implements Runnable {
	private final HBImmediateAccessActivity activity;
	private final IDAuthStateEntity authEntity;
	
	public SaveAuthEntityTask(HBImmediateAccessActivity activity, IDAuthStateEntity authEntity){
		this.activity = activity;
		this.authEntity = authEntity;
	}
	
	@Override
	public void run() {
		SharedPreferencesUtil.saveAuthEntity(activity.mContext, authEntity);
	}

}
