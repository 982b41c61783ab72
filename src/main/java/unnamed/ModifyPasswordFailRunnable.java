/*
 * Failure path for a password change. It dismisses the progress dialog, then passes the Result's
 * message, resolved with the activity's context, to fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ModifyPasswordActivity;

public class ModifyPasswordFailRunnable implements Runnable {
    final ModifyPasswordActivity activity;
    final Result result;

    public ModifyPasswordFailRunnable(ModifyPasswordActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        ModifyPasswordActivity.getProgressDialog(this.activity).dismiss();
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
