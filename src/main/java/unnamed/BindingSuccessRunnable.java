/*
 * Runnable for a completed binding: it dismisses the progress dialog, shows the success message,
 * sets RESULT_OK for the caller, opens SuccessedActivity and finishes the binding screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;

public class BindingSuccessRunnable implements Runnable {
  
	final BindingMobileActivity activity;
	
	public BindingSuccessRunnable(BindingMobileActivity activity) { 
		this.activity=activity; 
	}
  
	public void run() {
		BindingMobileActivity.getProgressDialog(activity).dismiss();  
		activity.success(R.string.account_binding_success); 
		activity.setResult(Activity.RESULT_OK);
		Intent intent = new Intent(activity, SuccessedActivity.class);
		// The title and type extras both carry the same receive-success-vouchers string.
		intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TITILE", activity.getString(R.string.receive_success_vouchers));
		intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TYPE", activity.getString(R.string.receive_success_vouchers));
		activity.startActivity(intent);
		// setResult comes before finish, so the caller receives RESULT_OK.
		activity.finish();
	}
 
	 
}
