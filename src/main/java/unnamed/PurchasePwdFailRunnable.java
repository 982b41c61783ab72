/*
 * Ends a failed purchase-password request: it dismisses the activity's progress dialog, then
 * resolves the Result's message with the activity's context and shows it through activity.fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ActivityModifyPurchasePassword;

public class PurchasePwdFailRunnable implements Runnable {


    final ActivityModifyPurchasePassword activity;

    final Result result;

    public PurchasePwdFailRunnable(ActivityModifyPurchasePassword activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        ActivityModifyPurchasePassword.getProgressDialog(activity).dismiss();
        activity.fail(result.getMsg(activity.mContext));
    }
}
