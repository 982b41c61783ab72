/*
 * Reacts to each edit of the purchase amount. It stores the text on the activity, caps it,
 * recalculates the balance and the expected income, and shows the income in a colored span.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;
import com.valdafen.houbankfinance.utils.CalculateUntil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

public class AmountTextWatcher implements TextWatcher {
	final HBImmediateAccessPurchaseActivity activity;

	public AmountTextWatcher(HBImmediateAccessPurchaseActivity activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * updateSubmitButton runs even when s is null, so the button state is refreshed on every call.
	 */
	public void afterTextChanged(Editable s) {
		if (s != null) {
			HBImmediateAccessPurchaseActivity.setInvestAmount(activity, s.toString());
			// Cap the entered amount at 1,000,000
			if (!TextUtils.isEmpty(HBImmediateAccessPurchaseActivity.getInvestAmount(activity))
					&& Double.parseDouble(HBImmediateAccessPurchaseActivity.getInvestAmount(activity)) > 1000000.00) {
				// Example: "2500000" parses to 2,500,000, which is above the cap, so both the
				// stored amount and the field become "1000000".
				HBImmediateAccessPurchaseActivity.setInvestAmount(activity, "1000000");
				HBImmediateAccessPurchaseActivity.getInputEdit(activity).setText(HBImmediateAccessPurchaseActivity.getInvestAmount(activity));
			}

			activity.calculateBalance(HBImmediateAccessPurchaseActivity.getInvestAmount(activity));
			String intecome = CalculateUntil.calculateIncome(HBImmediateAccessPurchaseActivity.getInvestAmount(activity), HBImmediateAccessPurchaseActivity.getPlan(activity).getAnnualRate(), "1");
			// The color span runs from index 8 to 8 plus the income length, so the formatted
			// total_receive text must place the income at offset 8. For an income of "12.34",
			// characters 8 to 13 are colored.
			HBImmediateAccessPurchaseActivity.getTotalView(activity).setText(TextStyleUtil.getColorSpan(activity.getString(R.string.total_receive, intecome), R.color.hb_F8EBC0, activity.getApplicationContext(), 8, intecome.length() + 8));
		}
		HBImmediateAccessPurchaseActivity.updateSubmitButton(activity);
	}
}
