/*
 * Does the same as BalanceFailRunnable: it dismisses the progress dialog, then passes fail the
 * Result's message for the activity's context.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;

public class FailDismissRunnable implements Runnable {
	final HBImmediateAccessPurchaseActivity activity;
	final Result result;

	public FailDismissRunnable(HBImmediateAccessPurchaseActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	public void run() {
		HBImmediateAccessPurchaseActivity.getProgressDialog(activity).dismiss();
		activity.fail(result.getMsg(activity.mContext));
	}
}
