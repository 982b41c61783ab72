/*
 * Text watcher that copies the whole password text into RegisterActivity after every edit and then
 * asks the activity to re-check its submit state. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.RegisterActivity;

public class PasswordWatcher implements TextWatcher {
    final RegisterActivity activity;

    public PasswordWatcher(RegisterActivity act) {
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
        // Set before triggerSubmitState so the check uses the current password.
        RegisterActivity.setPassword(activity, s.toString());
        RegisterActivity.triggerSubmitState(activity);
    }
}
