/*
 * Ends a failed login: it closes the progress dialog, then shows the Result's message, resolved
 * with the activity's context, without finishing the screen.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.LoginActivity;

public class LoginFailRunnable implements Runnable {
	final LoginActivity activity;
	final Result result;

	public LoginFailRunnable(final LoginActivity activity, final Result result) {
		this.activity = activity;
		this.result = result;
	}


	@Override
	public void run() {
		LoginActivity.getProgressDialog(this.activity).dismiss();
		activity.fail(this.result.getMsg(activity.mContext));
	}
}
