package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifyLoginTimeParam;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * 修改用户登陆信息: sent when a screen comes back from the background.
 */
public class UserInfoTask extends Task {
	// activity
	final BaseActivity activity;

	public UserInfoTask(final BaseActivity activity, String id, int priority, String key) {
		super(id, priority, key);
		this.activity = activity;
	}

	/**
	 * Sends the stored user id to the server. Failures are only logged; nothing is retried and the
	 * caller is not told.
	 */
	@Override
	public void execute() {
		try {
			Wallet.getInstance(activity.mContext).modifyLoginTimeParam(
					new UserParamSet$ModifyLoginTimeParam(SharedPreferencesUtil
							.getUserId(activity.mContext)));
		} catch (WalletException e) {
			// Logs under the base class name, not the concrete subclass.
			Log.e(BaseActivity.class.getSimpleName(), e.getMessage(), e);
		}
	}
}
