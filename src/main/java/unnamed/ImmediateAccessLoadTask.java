/*
 * Background task that loads the immediate access screen with two requests. It first fetches the
 * user's ID auth state and saves it, then fetches the access detail and passes it to the activity
 * to show. A WalletException from either request goes to the activity's result handler.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ImmediateAccessLoadTask extends Task {
	private final HBImmediateAccessActivity activity;
	
	public ImmediateAccessLoadTask(HBImmediateAccessActivity activity, String title, int what, String message){
		super(title, what, message);
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		try {
			// The auth state request is keyed by the user id stored in shared preferences.
			HBImmediateAccessActivity.invokeSaveIdAuthState(activity, Wallet.getInstance(activity.mContext).getAuthState(new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(activity.mContext))));
			HBImmediateAccessActivity.invokeShowImmediateAccess(activity, Wallet.getInstance(activity).getImmediateAccessDetail(HBImmediateAccessActivity.getAccessParam(activity)));
		} catch (WalletException we) {
			// If the first request throws, the detail request is never made.
			HBImmediateAccessActivity.invokeHandleResult(activity, we.getResult());
		}
	}

}
