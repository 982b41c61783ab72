/*
 * Background task that asks the wallet API for the user's return bank, looked up by the stored
 * user id. It dispatches either the ReturnBank or the failure result to the purchase activity.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FetchReturnBankTask extends BackgroundExecutor.Task {
    final HBPurchaseActivity activity;

    /**
     * id, what and serial go unchanged to BackgroundExecutor.Task.
     */
    public FetchReturnBankTask(HBPurchaseActivity activity, String id, int what, String serial) {
        super(id, what, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            // Built the same way as in FetchAuthStateTask, from the user id kept in shared
            // preferences.
            UserParamSet$ApplyCashParam param = new UserParamSet$ApplyCashParam(
                    String.valueOf(SharedPreferencesUtil.getUserId(activity.mContext)));
            ReturnBank bank = Wallet.getInstance(activity.mContext).getReturnBank(param);
            HBPurchaseActivity.dispatchReturnBank(activity, bank);
        } catch (WalletException e) {
            // On failure the exception's result goes to dispatchReturnBankError.
            HBPurchaseActivity.dispatchReturnBankError(activity, e.getResult());
        }
    }
}
