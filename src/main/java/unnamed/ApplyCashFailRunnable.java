/*
 * Reports a failed withdrawal the same way as ApplyCashErrorRunnable: the loading dialog is
 * dismissed first, then the held Result's message goes to the activity's fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

/**
 * 提现失败
 */
public class ApplyCashFailRunnable implements Runnable {
    final HBApplyCashActivity activity;
    final Result result;

    public ApplyCashFailRunnable(HBApplyCashActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    public void run() {
        HBApplyCashActivity.getLoadingDialog(this.activity).dismiss();
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
