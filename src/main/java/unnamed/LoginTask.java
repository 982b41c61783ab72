/*
 * Sends the account, password and account type held on LoginActivity to the wallet login call, as
 * a background task. A returned User goes to notifyLoginUser, and a WalletException's Result goes
 * to notifyLoginResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class LoginTask extends BackgroundExecutor.Task {
	final LoginActivity activity;
	public LoginTask(final LoginActivity activity, String id, int what, String note) {
		super(id, what, note);
		this.activity = activity;
	}

	@Override
	public void execute() {
		// Only WalletException is caught, so other failures skip both notify calls.
		try {
			User user = Wallet.getInstance(activity.mContext).login(
					new UserParamSet$LoginParam(LoginActivity.getAccount(this.activity),
							LoginActivity.getPassword(this.activity),LoginActivity.getAccountType(this.activity)));
			LoginActivity.notifyLoginUser(this.activity, user);
		} catch (WalletException e) {
			LoginActivity.notifyLoginResult(this.activity, e.getResult());
		}
	}
}
