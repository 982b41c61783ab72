/*
 * Asks ModifyPasswordActivity to recompute whether its submit button is enabled after every text
 * change. The edited text itself is not read here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.ModifyPasswordActivity;

public class ModifyPasswordWatcher implements TextWatcher {
	final ModifyPasswordActivity activity;

	public ModifyPasswordWatcher(ModifyPasswordActivity activity) {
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
		ModifyPasswordActivity.updateSubmitEnabled(this.activity);
	}
}
