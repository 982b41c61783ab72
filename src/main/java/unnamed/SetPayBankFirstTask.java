/*
 * Background task for HBCardActivity that sends the first card-binding request and passes the
 * reply to callShowPayBankFirst, or the WalletException's result to callHandleResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.card.CardSet$PayBankFirst;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class SetPayBankFirstTask extends BackgroundExecutor.Task {
    final HBCardActivity activity;

    public SetPayBankFirstTask(HBCardActivity hBCardActivity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = hBCardActivity;
    }

    @Override
    public void execute() {
        try {
            // The request is built from the stored user id plus the form state: the selected bank
            // id, card number, phone number, the selected city's province and city ids, and the
            // branch text. The selected bank and city must be set before this task runs, since
            // their getters are called without a null check.
            HBCardActivity.callShowPayBankFirst(this.activity, Wallet.getInstance(this.activity.mContext).setPayBankFirst(new CardSet$PayBankFirst(SharedPreferencesUtil.getUserId(this.activity.mContext), HBCardActivity.getSelectedBank(this.activity).getId(), HBCardActivity.getCardNumber(this.activity), HBCardActivity.getPhoneNumber(this.activity), HBCardActivity.getSelectedCity(this.activity).getProvinceId(), HBCardActivity.getSelectedCity(this.activity).getCityId(), HBCardActivity.getBranchView(this.activity).getText().toString())));
        } catch (WalletException e) {
            HBCardActivity.callHandleResult(this.activity, e.getResult());
        }
    }
}
