/*
 * Background task that loads the current user's balance from the wallet API for the recharge
 * activity. It passes the balance to handleBalance on success and the exception's result to
 * handleResult on failure.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FetchRechargeBalanceTask extends BackgroundExecutor.Task {
    final HBRechargeActivity activity;

    /**
     * id, what and serial go unchanged to BackgroundExecutor.Task.
     */
    public FetchRechargeBalanceTask(HBRechargeActivity activity, String id, int what, String serial) {
        super(id, what, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            // Unlike the purchase tasks, the stored user id is passed to the parameter as it is,
            // without String.valueOf.
            UserParamSet$ApplyCashParam param = new UserParamSet$ApplyCashParam(
                    SharedPreferencesUtil.getUserId(activity.mContext));
            BalanceMoney balance = Wallet.getInstance(activity.mContext).getBalanceMoney(param);
            HBRechargeActivity.handleBalance(activity, balance);
        } catch (WalletException e) {
            HBRechargeActivity.handleResult(activity, e.getResult());
        }
    }
}
