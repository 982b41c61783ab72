/*
 * Handles a failed load of the purchase settings. It closes the progress dialog and shows the
 * Result's message, leaving the submit button and the other views unchanged.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.privilege.HBPurchasePrivilegeActivity;

public class PurchaseInfoFailureHandler implements Runnable {

    private final HBPurchasePrivilegeActivity activity;
    private final Result result;

    public PurchaseInfoFailureHandler(HBPurchasePrivilegeActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        HBPurchasePrivilegeActivity.getProgressDialog(activity).dismiss();
        activity.fail(result.getMsg(activity.mContext));
    }
}
