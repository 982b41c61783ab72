/*
 * Shows the fetched return bank on the purchase screen and then starts the balance request. Unlike
 * the balance runnables, it leaves the progress dialog untouched.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;

public class ReturnBankRunnable implements Runnable {
	final HBImmediateAccessPurchaseActivity activity;
	final ReturnBank bank;

	public ReturnBankRunnable(HBImmediateAccessPurchaseActivity activity, ReturnBank bank) {
		this.activity = activity;
		this.bank = bank;
	}

	public void run() {
		// Same order as the failure path: show the bank, then requestBalance.
		HBImmediateAccessPurchaseActivity.showReturnBankFor(activity, bank);
		HBImmediateAccessPurchaseActivity.requestBalance(activity);
	}
}
