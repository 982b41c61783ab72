/*
 * Checks each edit of the recharge amount and updates the commit button and the projected total. A
 * lone dot is cleared, more than two decimals are cut back, and otherwise the amount is stored and
 * added to the balance.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

//充值金额文本变化监听
public class RechargeAmountWatcher implements TextWatcher {
	final HBRechargeActivity activity;

	public RechargeAmountWatcher(final HBRechargeActivity activity) {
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

		if (s != null && !TextUtils.isEmpty(s.toString())) {
			if (TextUtils.equals(".", s.toString())) {
				HBRechargeActivity.getAmountInput(this.activity).setText("");
			} else if (s.toString().contains(".") && s.toString().indexOf(".") < s.toString().length() - 3) {
				// With "12.345" the dot is at index 2 and 2 < 6 - 3, so the text becomes "12.34"
				// and the cursor moves to 5.
				HBRechargeActivity.getAmountInput(this.activity).setText(s.toString().subSequence(0, s.toString().indexOf(".") + 3));
				HBRechargeActivity.getAmountInput(this.activity).setSelection(s.toString().indexOf(".") + 3);
			} else {
				// The commit button follows only whether a bank with a non-empty bank_id is
				// present, not the amount's value.
				if (HBRechargeActivity.getBank(this.activity) != null && !TextUtils.isEmpty(HBRechargeActivity.getBank(this.activity).getBank_id())) {
					HBRechargeActivity.getQuery(this.activity).id(R.id.btn_commit).enabled(true);
				} else {
					HBRechargeActivity.getQuery(this.activity).id(R.id.btn_commit).enabled(false);
				}
				HBRechargeActivity.setAmountText(this.activity, s.toString());
				// With a balance of 100.0 and "12.34", the sum 112.34 is formatted into
				// recharge_total. If the text does not parse, the old total stays, though the
				// amount text is already stored.
				try {
					Double amountDouble = Double.valueOf(HBRechargeActivity.getAmountText(this.activity));
					double amount = HBRechargeActivity.getBalance(this.activity) + amountDouble;
					HBRechargeActivity.getQuery(this.activity).id(R.id.recharge_total).text(FormatUtil.getFormateMoney(String.valueOf(amount)));
				} catch (Exception e) {
					// 金额无法解析时忽略
				}
			}
		} else {
			// Null or empty input disables commit and shows the balance alone as the total.
			HBRechargeActivity.getQuery(this.activity).id(R.id.btn_commit).enabled(false);
			HBRechargeActivity.getQuery(this.activity).id(R.id.recharge_total).text(FormatUtil.getFormateMoney(String.valueOf(HBRechargeActivity.getBalance(this.activity))));
		}
	}
}
