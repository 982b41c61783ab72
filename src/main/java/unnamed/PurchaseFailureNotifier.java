/*
 * Runnable for a failed purchase request: it dismisses the activity's progress dialog, then shows
 * the Result's message through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

public class PurchaseFailureNotifier implements Runnable {
	
	final HBPurchaseActivity activity;
	
	final Result result;
	
	public PurchaseFailureNotifier(HBPurchaseActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		HBPurchaseActivity.getProgressDialog(activity).dismiss();
		activity.fail(result.getMsg(activity.mContext));
	}

}
