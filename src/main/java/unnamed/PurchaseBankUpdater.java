/*
 * Runnable that applies the ReturnBank captured at construction to the purchase activity and then
 * asks the activity to load plans for it.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

public class PurchaseBankUpdater implements Runnable {
	
	final HBPurchaseActivity activity;
	
	final ReturnBank bank;

	public PurchaseBankUpdater(HBPurchaseActivity activity, ReturnBank bank) {
		this.activity = activity;
		this.bank = bank;
	}

	@Override
	public void run() {
		// The bank is set first, and triggerPlansRequest runs after it.
		HBPurchaseActivity.updateBank(activity, bank);
		HBPurchaseActivity.triggerPlansRequest(activity);
	}

}
