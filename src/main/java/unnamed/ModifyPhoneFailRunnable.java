/*
 * Failure path for a phone-change request. It dismisses the progress dialog, then shows the
 * Result's message, resolved with the activity's context, through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;

public class ModifyPhoneFailRunnable implements Runnable {
    final ModifyPhoneActivity activity;
    final Result result;

    public ModifyPhoneFailRunnable(ModifyPhoneActivity activity,Result manyResult) {
        this.result=manyResult;
        this.activity = activity;
    }

    @Override
    public void run() {
        ModifyPhoneActivity.getProgressDialog(this.activity).dismiss();
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
