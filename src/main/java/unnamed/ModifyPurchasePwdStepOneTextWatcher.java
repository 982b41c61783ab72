package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;

/**
 * Every edit to the watched field, including programmatic setText, calls updateNextButton once; the other two
 * callbacks are empty.
 */
public class ModifyPurchasePwdStepOneTextWatcher implements TextWatcher {

    final ModifyPurchasePwdStepOne activity;

    public ModifyPurchasePwdStepOneTextWatcher(ModifyPurchasePwdStepOne activity) {

        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        ModifyPurchasePwdStepOne.callUpdateNextButton(activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
