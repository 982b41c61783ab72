/*
 * Background task that loads the user's bank cards through the Wallet service's getPageHistoryInfo
 * call, keyed by the stored user id, and hands the result to handleCardsResult, or a
 * WalletException's result to handleError.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$PageHistoryInfoParam;
import com.valdafen.houbankfinance.ui.account.MyBankCardsActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class LoadBankCardsTask extends BackgroundExecutor.Task {
    final MyBankCardsActivity activity;

    public LoadBankCardsTask(MyBankCardsActivity activity, String name, int id, String tag) {
        super(name, id, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The fetching flag is cleared at the start of execute, before the network call.
        MyBankCardsActivity.setFetching(this.activity, false);
        try {
            MyBankCardsActivity.handleCardsResult(this.activity, Wallet.getInstance(this.activity.mContext).getPageHistoryInfo(new UserParamSet$PageHistoryInfoParam(SharedPreferencesUtil.getUserId(this.activity.mContext))));
        } catch (WalletException e) {
            MyBankCardsActivity.handleError(this.activity, e.getResult());
        }
    }
}
