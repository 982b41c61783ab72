/*
 * Reports a failed black-box step by showing the result's message, resolved with the activity's
 * context, and then dismissing the progress dialog that BlackBoxCallback.prepare showed.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.LoginActivity;

class BlackBoxFailRunnable implements Runnable {
	final BlackBoxCallback callback;
	final Result result;

	BlackBoxFailRunnable(BlackBoxCallback blackBoxCallback, Result result) {
		this.callback = blackBoxCallback;
		this.result = result;
	}

	@Override
	public void run() {
		this.callback.clickListener.activity.fail(this.result.getMsg(this.callback.clickListener.activity.mContext));
		LoginActivity.getProgressDialog(this.callback.clickListener.activity).dismiss();
	}
}
