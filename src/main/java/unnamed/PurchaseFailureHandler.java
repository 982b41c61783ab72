/*
 * Handles a failed purchase request. It dismisses the progress dialog, shows the Result's message,
 * and turns the submit button back on, which the click handler had disabled before sending.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.privilege.HBPurchasePrivilegeActivity;

public class PurchaseFailureHandler implements Runnable {


    private final HBPurchasePrivilegeActivity activity;
    private final Result result;

    public PurchaseFailureHandler(HBPurchasePrivilegeActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        HBPurchasePrivilegeActivity.getProgressDialog(activity).dismiss();
        activity.fail(result.getMsg(activity.mContext));
        HBPurchasePrivilegeActivity.getSubmitButton(activity).setEnabled(true);

    }
}
