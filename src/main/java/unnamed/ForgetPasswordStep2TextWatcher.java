/*
 * Text watcher that asks ForgetPasswordStep2Activity to refresh its next button after each edit.
 * The other two callbacks are empty, so only the finished text triggers the refresh.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.ForgetPasswordStep2Activity;

public class ForgetPasswordStep2TextWatcher implements TextWatcher {
	final ForgetPasswordStep2Activity activity;

	public ForgetPasswordStep2TextWatcher(ForgetPasswordStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		ForgetPasswordStep2Activity.refreshNextButton(activity);
	}
}
