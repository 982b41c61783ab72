/*
 * Applies a fetched balance to the purchase screen. It dismisses the progress dialog, stores the
 * balance as a Double and recalculates with an empty amount. It then prefills the amount field
 * from up to two intent extras.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;
import com.valdafen.houbankfinance.views.HBEditText;

public class BalanceRunnable implements Runnable {
	final HBImmediateAccessPurchaseActivity activity;
	final BalanceMoney money;

	public BalanceRunnable(HBImmediateAccessPurchaseActivity activity, BalanceMoney money) {
		this.activity = activity;
		this.money = money;
	}

	public void run() {
		HBImmediateAccessPurchaseActivity.getProgressDialog(activity).dismiss();
		HBImmediateAccessPurchaseActivity.setBalance(activity, Double.valueOf(money
				.getBalanceMoney()));
		activity.calculateBalance("");

		// The field is looked up by id only when no reference is stored yet, so the prefill below
		// has a field to write into.
		if (HBImmediateAccessPurchaseActivity.getInputEdit(activity) == null) {
			HBImmediateAccessPurchaseActivity.setInputEdit(activity, (HBEditText) activity
					.findViewById(R.id.activity_purchase_input));
		}

		if (activity.getIntent().hasExtra(
				"com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_NON_PAY")) {

			HBImmediateAccessPurchaseActivity.getInputEdit(activity).setText(
					((NoPayStateEntity) activity
							.getIntent()
							.getSerializableExtra(
									"com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_NON_PAY"))
							.getInput_money());
		}

		// When both extras are present, the purchase-again amount is written last and so replaces
		// the non-pay amount.
		if (activity
				.getIntent()
				.hasExtra(
						"com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_PURCHASE_AGAIN_MONEY")) {

			HBImmediateAccessPurchaseActivity.getInputEdit(activity).setText(
					activity.getIntent().getStringExtra(
							"com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_PURCHASE_AGAIN_MONEY"));
		}
	}
}
