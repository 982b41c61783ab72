/*
 * Closes the purchase activity's progress dialog and shows the failure result's message; unlike
 * PurchaseErrorRunnable, it does not refresh the plans.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

public class PurchaseFailRunnable implements Runnable {
    final HBPurchaseActivity activity;
    final Result result;

    public PurchaseFailRunnable(HBPurchaseActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    public void run() {
        HBPurchaseActivity.getProgressDialog(activity).dismiss();
        activity.fail(result.getMsg(activity.mContext));
    }
}
