/*
 * Failure path for a step-two submit. It dismisses the progress dialog, then passes to fail the
 * Result's message, resolved with the activity's context.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepTwo;

public class ModifyPurchasePwdStepTwoFailRunnable implements Runnable {
    final ModifyPurchasePwdStepTwo activity;
    final Result result;

    public ModifyPurchasePwdStepTwoFailRunnable(ModifyPurchasePwdStepTwo activity, Result manyResult) {
        this.result = manyResult;
        this.activity = activity;
    }

    @Override
    public void run() {
        ModifyPurchasePwdStepTwo.getProgressDialog(this.activity).dismiss();
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
