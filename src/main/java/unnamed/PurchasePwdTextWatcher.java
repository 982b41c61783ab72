/*
 * Re-evaluates the purchase-password form's submit state after each edit to a watched field,
 * through ActivityModifyPurchasePassword.refreshSubmitState.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.account.ActivityModifyPurchasePassword;

public class PurchasePwdTextWatcher implements TextWatcher {

    final ActivityModifyPurchasePassword activity;

    public PurchasePwdTextWatcher(ActivityModifyPurchasePassword activity) {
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
        // This is called after the text is updated, so the check sees the new contents; the before
        // and on-change hooks are left empty.
        ActivityModifyPurchasePassword.refreshSubmitState(activity);
    }

};
