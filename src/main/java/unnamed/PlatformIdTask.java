/*
 * Background task that looks up the pay platform id for the bank named in PayHelp's pay info and
 * passes the result to PayHelp.handlePlatformId. A WalletException is reported with perpareFail,
 * using the message from the exception's Result.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.card.CardSet$getPayPlatformIdParam;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class PlatformIdTask extends BackgroundExecutor.Task {
    final PayHelp payHelp;

    public PlatformIdTask(PayHelp payhelp, String s, int i, String s1)
    {
        super(s, i, s1);
        payHelp = payhelp;
    }

    public void execute()
    {
        try
        {
            // The bank id is the only request field, so it must be set in the pay info before this
            // task runs.
            PayHelp.handlePlatformId(payHelp, Wallet.getInstance(PayHelp.getActivity(payHelp)).getPlatformId(new CardSet$getPayPlatformIdParam(PayHelp.getPayInfo(payHelp).getBankId())));
        }
        catch(WalletException walletexception)
        {
            PayHelp.getCallBack(payHelp).perpareFail(walletexception.getResult().getMsg(PayHelp.getActivity(payHelp)));
        }
    }
}
