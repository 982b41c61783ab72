/*
 * Keeps the auth screen's next button in step with text input: after every edit to the watched
 * field, AuthActivity.refreshNextButton is called for the activity this watcher was built with.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.AuthActivity;

public class AuthActivityTextWatcher implements TextWatcher {

    final AuthActivity activity;

    public AuthActivityTextWatcher(AuthActivity activity) {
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
        // This runs after the change has been applied, so the refresh sees the field's final text.
        AuthActivity.refreshNextButton(activity);
    }

};
