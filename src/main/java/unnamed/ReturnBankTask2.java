/*
 * Background task that fetches the return bank for the user id in shared preferences.
 * SureApplyCashTask later sends that bank's id with the withdrawal, and AmountTextWatcher3 enables
 * submit only when it has a bank id. It uses the same parameter type as ApplyCashTask, and the
 * result goes to onReturnBankLoaded or onReturnBankFailed.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ReturnBankTask2 extends  BackgroundExecutor.Task {

    final HBApplyCashActivity activity;

    public ReturnBankTask2(HBApplyCashActivity activity, String taskId, int delay, String serial)  {
        super(taskId, delay, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            HBApplyCashActivity.onReturnBankLoaded(this.activity, Wallet.getInstance(this.activity.mContext).getReturnBank(new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(this.activity.mContext))));
            return;
        } catch (WalletException exception) {
            HBApplyCashActivity.onReturnBankFailed(this.activity, exception.getResult());
        }
    }
}
