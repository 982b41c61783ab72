package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.MyAssetsActivity;

/**
 * Shows a failed assets load. It resets the view through triggerShowRetry, then reports the
 * failure.
 */
public class AssetsFailRunnable implements Runnable {
    final MyAssetsActivity activity;
    final Result result;

    public AssetsFailRunnable(MyAssetsActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        MyAssetsActivity.triggerShowRetry(this.activity);
        // The message text is resolved with the activity's context.
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
