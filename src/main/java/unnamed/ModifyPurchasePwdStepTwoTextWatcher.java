/*
 * Ties step two's submit button to its watched fields. After each change, the activity's
 * updateSubmitButton decides whether the button is enabled.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepTwo;

/**
 * Only afterTextChanged acts: each edit, including a programmatic setText, calls updateSubmitButton once.
 */
public class ModifyPurchasePwdStepTwoTextWatcher implements TextWatcher {

    final ModifyPurchasePwdStepTwo activity;

    public ModifyPurchasePwdStepTwoTextWatcher(ModifyPurchasePwdStepTwo activity) {
        this.activity = activity;
    }


    /**
     * Empty, as is beforeTextChanged; only the settled text matters for the button.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }


    @Override
    public void afterTextChanged(Editable editable) {

        ModifyPurchasePwdStepTwo.callUpdateSubmitButton(activity);


    }
}
