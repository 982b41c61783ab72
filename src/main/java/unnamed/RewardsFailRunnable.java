/*
 * Failure path for a reward page load: it shows the result's message, restores the tappable footer
 * for a retry, and clears the loading flag so later loads may start.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.MyRewardActivity;

public class RewardsFailRunnable implements Runnable {
    final MyRewardActivity activity;
    final Result result;

    public RewardsFailRunnable(MyRewardActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.fail(this.result.getMsg(this.activity.mContext));
        this.activity.showClickableFootView();
        MyRewardActivity.setLoading(this.activity, false);
    }
}
