/*
 * Text watcher that copies the whole confirm-password text into RegisterActivity after every edit
 * and then has the activity re-check its submit state. Only afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.RegisterActivity;

public class ConfirmPasswordWatcher implements TextWatcher {
    final RegisterActivity activity;

    public ConfirmPasswordWatcher(RegisterActivity act) {
        activity = act;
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
        // Stored first so the submit-state check that follows sees the edited value.
        RegisterActivity.setConfirmPassword(activity, s.toString());
        RegisterActivity.triggerSubmitState(activity);
    }
}
