/*
 * Dismisses the purchase screen's progress dialog, then hands fail the message that the stored
 * Result gives for the activity's context.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;

public class BalanceFailRunnable implements Runnable {
	final HBImmediateAccessPurchaseActivity activity;
	final Result result;

	public BalanceFailRunnable(HBImmediateAccessPurchaseActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	public void run() {
		HBImmediateAccessPurchaseActivity.getProgressDialog(activity).dismiss();
		activity.fail(result.getMsg(activity.mContext));
	}
}
