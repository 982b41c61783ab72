/*
 * Background task that requests the reward list with the activity's current parameters, the same
 * object whose page cursor RewardsLoadedRunnable advances. The result goes to handleReward; a
 * WalletException's result goes to handleResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.account.MyRewardActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class LoadRewardsTask extends BackgroundExecutor.Task {
    final MyRewardActivity activity;

    public LoadRewardsTask(MyRewardActivity activity, String name, int id, String tag) {
        super(name, id, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MyRewardActivity.handleReward(this.activity, Wallet.getInstance(this.activity.mContext).GetMyWinList(MyRewardActivity.getParam(this.activity)));
        } catch (WalletException e) {
            MyRewardActivity.handleResult(this.activity, e.getResult());
        }
    }
}
