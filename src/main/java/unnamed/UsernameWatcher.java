/*
 * Text watcher that copies the whole field text into the activity's SMS code after every edit and
 * then asks the activity to re-check its submit state. Only afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.RegisterActivity;

/**
 * Copies every edit into the activity's SMS code and re-evaluates whether submit is allowed.
 */
public class UsernameWatcher implements TextWatcher {
    final RegisterActivity activity;

    public UsernameWatcher(RegisterActivity act) {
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
        // Stored before triggerSubmitState, so the check sees the code the user just typed.
        RegisterActivity.setSmsCode(activity, s.toString());
        RegisterActivity.triggerSubmitState(activity);
    }
}
