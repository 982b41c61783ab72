/*
 * Failure callback for the settings screen. It dismisses the progress dialog first, then shows the
 * Result's message through the activity's fail method.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.SettingActivity;

public class SettingDismissFailure implements Runnable {
    final SettingActivity activity;
    final Result result;

    public SettingDismissFailure(SettingActivity act, Result ret) {
        activity = act;
        result = ret;
    }

    @Override
    public void run() {
        SettingActivity.getProgressDialog(activity).dismiss();
        activity.fail(result.getMsg(activity.mContext));
    }
}
