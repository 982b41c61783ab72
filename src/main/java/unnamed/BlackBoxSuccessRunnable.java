/*
 * Acts on a returned black-box result. Only reason code "000" goes on to the login. Any other
 * code, null included, shows the result's message and closes the progress dialog.
 */
package unnamed;

import com.valdafen.houbankfinance.api.user.BlackBoxResult;
import com.valdafen.houbankfinance.ui.account.LoginActivity;

class BlackBoxSuccessRunnable implements Runnable {
	final BlackBoxCallback callback;
	final BlackBoxResult result;

	BlackBoxSuccessRunnable(BlackBoxCallback blackBoxCallback, BlackBoxResult blackBoxResult) {
		this.callback = blackBoxCallback;
		this.result = blackBoxResult;
	}

	@Override
	public void run() {
		// 成功
		if ("000".equals(this.result.getReason_code())) {
			// The progress dialog is not dismissed on this path, so it stays up while the login
			// goes on.
			LoginActivity.triggerLogin(this.callback.clickListener.activity);
		} else {
			this.callback.clickListener.activity.fail(this.result.getMsg(this.callback.clickListener.activity.mContext));
			LoginActivity.getProgressDialog(this.callback.clickListener.activity).dismiss();
		}
	}
}
