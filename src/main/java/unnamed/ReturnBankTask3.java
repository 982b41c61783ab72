/*
 * Background task for HBCardActivity that calls getReturnBank for the user id stored in
 * SharedPreferences and hands the answer to callShowReturnBank. A WalletException goes instead to
 * callHandleResult, the same handler GetBanksTask and the pay-bank tasks use.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ReturnBankTask3 extends BackgroundExecutor.Task {
    final HBCardActivity activity;

    public ReturnBankTask3(HBCardActivity hBCardActivity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = hBCardActivity;
    }

    @Override
    public void execute() {
        try {
            HBCardActivity.callShowReturnBank(this.activity, Wallet.getInstance(this.activity.mContext).getReturnBank(new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(this.activity.mContext))));
        } catch (WalletException e) {
            HBCardActivity.callHandleResult(this.activity, e.getResult());
        }
    }
}
