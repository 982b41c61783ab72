/*
 * Closes the recharge page's progress dialog and binds the loaded ReturnBank to the page through
 * HBRechargeActivity.bindBank.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

public class ShowReturnBankRunnable implements Runnable {
	final HBRechargeActivity activity;
	final ReturnBank bank;
	public ShowReturnBankRunnable(final HBRechargeActivity activity, final ReturnBank bank) {
		this.activity = activity;
		this.bank = bank;
	}

	@Override
	public void run() {
		HBRechargeActivity.getProgressDialog(this.activity).dismiss();
		HBRechargeActivity.bindBank(this.activity, this.bank);
	}
}
