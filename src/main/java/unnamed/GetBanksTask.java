/*
 * Background task for HBCardActivity that loads the bank list of type WEBSITE from the wallet
 * service and passes it to callShowBanks. A WalletException goes to callHandleResult instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.card.CardSet$GetBanksParam;
import com.valdafen.houbankfinance.api.card.CardSet$GetBanksParam$BankType;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class GetBanksTask extends BackgroundExecutor.Task {
    final HBCardActivity activity;

    public GetBanksTask(HBCardActivity hBCardActivity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = hBCardActivity;
    }

    @Override
    public void execute() {
        // Only WalletException is caught, so on that path the activity sees either the bank list
        // or the failure result, not both.
        try {
            HBCardActivity.callShowBanks(this.activity, Wallet.getInstance(this.activity.mContext).getBanks(new CardSet$GetBanksParam(CardSet$GetBanksParam$BankType.WEBSITE)));
        } catch (WalletException e) {
            HBCardActivity.callHandleResult(this.activity, e.getResult());
        }
    }
}
