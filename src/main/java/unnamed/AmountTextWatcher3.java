/*
 * Checks the cash amount after each edit on the apply-cash screen. A lone decimal point is
 * cleared, and input with more than two digits after the point is cut back to two. Any other
 * non-empty value is stored through setCashAmount. The submit button (activity_apply_cash_do) is
 * enabled only for such a value when the activity's return bank has a non-empty bank id, and empty
 * input disables it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

public class AmountTextWatcher3 implements TextWatcher {

    final HBApplyCashActivity activity;

    public AmountTextWatcher3(HBApplyCashActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // TextUtils.isEmpty is also true for null, so a null or empty field falls through to the
        // disable at the end.
        if ((editable != null) && (!TextUtils.isEmpty(editable.toString()))) {
            // A bare "." is not a number, so it is wiped instead of stored.
            if (TextUtils.equals(".", editable.toString())) {
                HBApplyCashActivity.getAmountEditText(this.activity).setText("");
                return;
            }
            // 小数点后最多保留两位
            if ((editable.toString().contains(".")) && (editable.toString().indexOf(".") < -3 + editable.toString().length())) {
                HBApplyCashActivity.getAmountEditText(this.activity).setText(editable.toString().subSequence(0, editable.toString().indexOf(".") + 3));
                HBApplyCashActivity.getAmountEditText(this.activity).setSelection(editable.toString().indexOf(".") + 3);
                // Returns before setCashAmount, so a value with too many decimals is never stored.
                return;
            }
            if ((HBApplyCashActivity.getReturnBank(this.activity) != null) && (!TextUtils.isEmpty(HBApplyCashActivity.getReturnBank(this.activity).getBank_id())) ) {
                HBApplyCashActivity.getAQuery(this.activity).id(R.id.activity_apply_cash_do).enabled(true);
            } else {
                HBApplyCashActivity.getAQuery(this.activity).id(R.id.activity_apply_cash_do).enabled(false);
            }
            HBApplyCashActivity.setCashAmount(this.activity, editable.toString());
            return;
        }
        HBApplyCashActivity.getAQuery(this.activity).id(R.id.activity_apply_cash_do).enabled(false);
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
