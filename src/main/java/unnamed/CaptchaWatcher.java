/*
 * Text watcher for the registration picture-code field. Only afterTextChanged acts, so the stored
 * code is the whole current text after each edit, not a partial change. The other two callbacks
 * are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.RegisterActivity;

/**
 * Copies every picture-code edit into the activity and re-evaluates whether submit is allowed.
 */
public class CaptchaWatcher implements TextWatcher {
    final RegisterActivity activity;

    public CaptchaWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after){
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The code is stored before the submit check below, so that check runs with the new value
        // already in place.
        RegisterActivity.setPictureCode(activity, s.toString());
        RegisterActivity.triggerSubmitState(activity);
    }
}
