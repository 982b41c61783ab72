/*
 * Keeps the phone-change screen's next button in step with its watched field. The enabled state is
 * worked out in the activity's updateNextButton; nothing is decided here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;

/**
 * Only afterTextChanged acts: every edit, including a programmatic setText, calls updateNextButton once.
 */
public class ModifyPhoneTextWatcher implements TextWatcher {
    final ModifyPhoneActivity activity;

    public ModifyPhoneTextWatcher(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ModifyPhoneActivity.callUpdateNextButton(this.activity);
    }

    /**
     * Left empty, as is onTextChanged; only the text after the change matters for the button.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
