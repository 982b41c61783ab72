/*
 * Text watcher that asks ForgetPasswordActivity to update its next button after each edit. The
 * other two callbacks are empty, so only the finished text triggers an update.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;

public class ForgetPasswordTextWatcher implements TextWatcher {

	final ForgetPasswordActivity activity;

	public ForgetPasswordTextWatcher(ForgetPasswordActivity activity) {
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
		ForgetPasswordActivity.updateNextButton(activity);
	}

}
