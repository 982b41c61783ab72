/*
 * Background task for HBCardActivity that sends the second card-binding request, the one carrying
 * the verification code, using the request object the activity already holds.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.Log;

public class SetPayBankSecondTask extends BackgroundExecutor.Task {
    final HBCardActivity activity;

    public SetPayBankSecondTask(HBCardActivity hBCardActivity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = hBCardActivity;
    }

    @Override
    public void execute() {
        // The code typed into the password dialog is copied into that object before the call. This
        // step sits outside the try, so only a WalletException from the logging and wallet call is
        // routed to callHandleResult.
        HBCardActivity.getPayBankSecond(this.activity).setValid_code(HBCardActivity.getPasswordDialog(this.activity).getEditText());
        try {
            Log.d("CardActivity", getClass().getName() + " setPayBankSecond mBankNumber = " + HBCardActivity.getPayBankSecond(this.activity).getCardNumber());
            // The server's reply, the bound card, goes to callHandleBindResult. A WalletException goes to the
            // shared result handler instead.
            HBCardActivity.callHandleBindResult(this.activity, Wallet.getInstance(this.activity.mContext).setPayBankSecond(HBCardActivity.getPayBankSecond(this.activity)));
        } catch (WalletException e) {
            HBCardActivity.callHandleResult(this.activity, e.getResult());
        }
    }
}
