/*
 * Completes a login with the returned User: it saves the user, registers the device and leaves the
 * screen.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class LoginSuccessRunnable implements Runnable {
	final LoginActivity activity;
	final User user;

	public LoginSuccessRunnable(final LoginActivity activity, final User user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void run() {
		// Preferences are reset before saving, so the new login info and history user name are
		// written into a cleared store rather than wiped by the reset.
		SharedPreferencesUtil.reset(activity.mContext);
		SharedPreferencesUtil.saveLoginInfo(activity.mContext, this.user);
		SharedPreferencesUtil.saveHistoryUser(activity.mContext, this.user.getUserName());
		activity.registerDevice();
		activity.onBackPressed();
	}
}
