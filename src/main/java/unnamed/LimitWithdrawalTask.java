package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashLimitParam;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class LimitWithdrawalTask
        extends BackgroundExecutor.Task {
    final HBApplyCashActivity activity;

    public LimitWithdrawalTask(HBApplyCashActivity activity, String taskId, int delay, String serial) {
        super(taskId, delay, serial);
        this.activity = activity;
    }

    /**
     * Runs on the background executor: fetches the withdrawal limits for the stored user id and
     * hands them to the activity; a WalletException passes its result on instead.
     */
    public void execute() {
        try {
            HBApplyCashActivity.onLimitWithdrawalLoaded(this.activity, Wallet.getInstance(this.activity.mContext).limitWithdrawal(new UserParamSet$ApplyCashLimitParam(SharedPreferencesUtil.getUserId(this.activity.mContext))));
        } catch (WalletException exception) {
            HBApplyCashActivity.onRequestFailed(this.activity, exception.getResult());
        }
    }
}
