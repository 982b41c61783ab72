/*
 * Shows a failure result's message on the purchase activity, then calls refreshPlans so the plans
 * are reloaded after the error is reported.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

public class PurchaseErrorRunnable implements Runnable {
    final HBPurchaseActivity activity;
    final Result result;

    public PurchaseErrorRunnable(HBPurchaseActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    public void run() {
        activity.fail(result.getMsg(activity.mContext));
        HBPurchaseActivity.refreshPlans(activity);
    }
}
