/*
 * Runnable for a failed forget-password request: it dismisses the progress dialog, then shows the
 * Result's message, resolved with the activity's context, through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;

public class ForgetPasswordFailRunnable implements Runnable {

	final ForgetPasswordActivity activity;
	final Result result;

	public ForgetPasswordFailRunnable(ForgetPasswordActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	public void run() {
		ForgetPasswordActivity.getProgressDialog(activity).dismiss();
		activity.fail(result.getMsg(activity.mContext));
	}

}
