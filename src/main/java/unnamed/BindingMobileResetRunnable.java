/*
 * Runnable that clears the countdown after a failed code request on BindingMobileActivity and then
 * reports the error. It restores the get-code label and button, hides the progress bar, cancels
 * any pending tick and re-enables the verify button and mobile field before calling fail.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;

public class BindingMobileResetRunnable implements Runnable {
	final BindingMobileActivity activity;
	final Result result; 
	
	public BindingMobileResetRunnable(BindingMobileActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}  
	
	public void run() {
		BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).text(R.string.get_sms_code); 
		BindingMobileActivity.getQuery(activity).id(R.id.progressbar).visibility(View.GONE);
		BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).visibility(View.VISIBLE);
		// Removing the callback keeps a tick that is already posted from overwriting the restored
		// label a second later.
		BindingMobileActivity.getQuery(activity).id(R.id.getVerifyBtn).getView().removeCallbacks(BindingMobileActivity.getCountdownRunnable(activity));
		BindingMobileActivity.getQuery(activity).id(R.id.verifyBtn).enabled(true);
		BindingMobileActivity.getQuery(activity).id(R.id.mobile_edit).enabled(true);
		activity.fail(result.getMsg(activity.mContext));
	}
}
