/*
 * Failure path for a step-one purchase-password request. It dismisses the progress dialog, then
 * shows through fail the Result's message, resolved with the activity's context.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;

public class ModifyPurchasePwdFailRunnable implements Runnable {
    final ModifyPurchasePwdStepOne activity;
    final Result result;

    public ModifyPurchasePwdFailRunnable(ModifyPurchasePwdStepOne activity, Result manyResult) {
        this.result = manyResult;
        this.activity = activity;
    }

    @Override
    public void run() {
        ModifyPurchasePwdStepOne.getProgressDialog(this.activity).dismiss();
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
