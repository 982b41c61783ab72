/*
 * Calls triggerRefreshButton after every edit of an HBEditText on the login screen, so the login
 * button state follows the input. The before and on callbacks do nothing.
 */
package unnamed;

import android.text.Editable;

import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.views.HBEditText;

public class LoginInputWatcher implements HBEditText.OnTextChangeListener {
	final LoginActivity activity;

	public LoginInputWatcher(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		LoginActivity.triggerRefreshButton(this.activity);
	}
}
