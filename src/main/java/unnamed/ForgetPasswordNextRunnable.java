/*
 * Runnable for a verified code: it dismisses the progress dialog and opens
 * ForgetPasswordStep2Activity for a result, passing the phone number as typed in the userName
 * extra.
 */
package unnamed;

import android.content.Intent;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordStep2Activity;

public class ForgetPasswordNextRunnable implements Runnable {
	final ForgetPasswordActivity activity;

	public ForgetPasswordNextRunnable(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ForgetPasswordActivity.getProgressDialog(activity).dismiss();
		Intent intent = new Intent(activity, ForgetPasswordStep2Activity.class);
		// ForgetPasswordSubmitTask reads this userName extra back and sends it as the account
		// name.
		intent.putExtra("userName", ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_edit_phone).getText().toString());
		activity.startActivityForResult(intent, ForgetPasswordActivity.getRequestCode(activity));
	}

}
