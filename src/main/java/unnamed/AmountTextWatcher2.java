package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;

/**
 * Watches the roll-out amount: at most two digits after the point, and the confirm button is
 * enabled only while an amount is typed.
 */
public class AmountTextWatcher2 implements TextWatcher {

	final HBRollOutActivity activity;

	public AmountTextWatcher2(HBRollOutActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
		if ((editable != null) && (!TextUtils.isEmpty(editable.toString()))) {
			// A lone "." is cleared; setText fires this watcher again with empty text, which
			// disables confirm.
			if (TextUtils.equals(".", editable.toString())) {
				HBRollOutActivity.getAmountInput(this.activity).setText("");
				return;
			}
			// 小数点后最多保留两位: "12.345" becomes "12.34".
			if ((editable.toString().contains(".")) && (editable.toString().indexOf(".") < -3 + editable.toString().length())) {
				HBRollOutActivity.getAmountInput(this.activity).setText(editable.toString().subSequence(0, editable.toString().indexOf(".") + 3));
				HBRollOutActivity.getAmountInput(this.activity).setSelection(editable.toString().indexOf(".") + 3);
				return;
			}
			HBRollOutActivity.getConfirmButton(this.activity).setEnabled(true);
			return;
		}
		HBRollOutActivity.getConfirmButton(this.activity).setEnabled(false);
	}

	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
	}
}
