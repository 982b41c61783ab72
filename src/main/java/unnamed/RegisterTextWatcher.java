/*
 * Keeps the phone number stored on RegisterActivity in step with its input field. Only
 * afterTextChanged acts: it saves the whole current text first and then re-evaluates the submit
 * state, so that check sees the new number.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.RegisterActivity;

public class RegisterTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    public RegisterTextWatcher(RegisterActivity activity) {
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
        RegisterActivity.setPhone(this.activity, s.toString());
        RegisterActivity.triggerSubmitState(this.activity);
    }
}
