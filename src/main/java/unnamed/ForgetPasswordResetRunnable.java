/*
 * Runnable that clears the forget-password countdown after a failed request and then reports the
 * error. It restores the get-code label, hides forget_pass_layout and shows forget_pass_layout2,
 * cancels any pending tick, and re-enables the get-code control and phone field before calling
 * fail.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;

public class ForgetPasswordResetRunnable implements Runnable {
	final ForgetPasswordActivity activity;
	final Result result;

	public ForgetPasswordResetRunnable(ForgetPasswordActivity activity,
			Result result) {
		this.activity = activity;
		this.result = result;
	}

	public void run() {
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).text(R.string.get_sms_code);
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout).visibility(View.GONE);
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).visibility(View.VISIBLE);
		// Removing the callback keeps a tick that is already posted from overwriting the restored
		// label a second later.
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_layout2).getView().removeCallbacks(ForgetPasswordActivity.getCountdownRunnable(activity));
		ForgetPasswordActivity.getQuery(activity).id(R.id.forgetPassWord_getvertification).enabled(true);
		ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_edit_phone).enabled(true);
		activity.fail(result.getMsg(activity.mContext));
	}
}
