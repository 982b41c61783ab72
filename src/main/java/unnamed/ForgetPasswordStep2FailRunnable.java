/*
 * Runnable for a failed step-two request: it dismisses the step-two progress dialog first, then
 * shows the Result's message, resolved with the activity's context, through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordStep2Activity;

public class ForgetPasswordStep2FailRunnable implements Runnable {

	final ForgetPasswordStep2Activity activity;
	final Result result;

	public ForgetPasswordStep2FailRunnable(ForgetPasswordStep2Activity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	public void run() {
		ForgetPasswordStep2Activity.getProgressDialog(activity).dismiss();
		activity.fail(result.getMsg(activity.mContext));
	}

}
