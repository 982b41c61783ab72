/*
 * Background task that asks the server for a pay token before payment and passes the result to
 * PayHelp.handleOrderResult. The pay info's purpose picks rechargePayGetToken for 0, getPayToken
 * for 1 and getICPayToken for 2. Any other purpose and any WalletException are reported through
 * perpareFail, not failPay.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.pay.PaySet;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class PayTokenTask extends BackgroundExecutor.Task {
    final PayHelp payHelp;

    public PayTokenTask(PayHelp payhelp, String s, int i, String s1)
    {
        super(s, i, s1);
        payHelp = payhelp;
    }

    public void execute()
    {
        try
        {
            Log.d("Wallet", (new StringBuilder()).append("Purpose = ").append(PayHelp.getPayInfo(payHelp).getPurpose()).append(" CardNumber = ").append(PayHelp.getPayInfo(payHelp).getBackCardNumber()).toString());
            // Purposes 0, 1 and 2 are the same codes that EnsurePayTask uses to choose its confirm
            // call.
            switch(PayHelp.getPayInfo(payHelp).getPurpose())
            {
            default:
                PayHelp.getCallBack(payHelp).perpareFail(PayHelp.getActivity(payHelp).getString(R.string.error_purpose));
                break;

            case 0:
                // Recharge takes the user id from the pay info and sends only amount, card id and
                // card number, with no finance id, balance flag or cycle type.
                PayHelp.handleOrderResult(payHelp, Wallet.getInstance(PayHelp.getActivity(payHelp)).rechargePayGetToken(new PaySet.rechargeGetTokenParam(PayHelp.getPayInfo(payHelp).getUserId(), PayHelp.getPayInfo(payHelp).getBuyAmount(), PayHelp.getPayInfo(payHelp).getBackCardId(), PayHelp.getPayInfo(payHelp).getBackCardNumber())));
                break;

            case 1:
                // Purchase takes the user id from SharedPreferences and sends an empty string in
                // the slot where the IC call below sends the invitation code.
                PayHelp.handleOrderResult(payHelp, Wallet.getInstance(PayHelp.getActivity(payHelp)).getPayToken(new PaySet.getPayTokenParam(SharedPreferencesUtil.getUserId(PayHelp.getActivity(payHelp)), PayHelp.getPayInfo(payHelp).getBuyAmount(), PayHelp.getPayInfo(payHelp).getBackCardId(), PayHelp.getPayInfo(payHelp).getFinanceID(), PayHelp.getPayInfo(payHelp).getIsUseBalance(), PayHelp.getPayInfo(payHelp).getCycleMatchType(), "", PayHelp.getPayInfo(payHelp).getBackCardNumber())));
                break;

            case 2:
                PayHelp.handleOrderResult(payHelp, Wallet.getInstance(PayHelp.getActivity(payHelp)).getICPayToken(new PaySet.getPayTokenParam(SharedPreferencesUtil.getUserId(PayHelp.getActivity(payHelp)), PayHelp.getPayInfo(payHelp).getBuyAmount(), PayHelp.getPayInfo(payHelp).getBackCardId(), PayHelp.getPayInfo(payHelp).getFinanceID(), PayHelp.getPayInfo(payHelp).getIsUseBalance(), PayHelp.getPayInfo(payHelp).getCycleMatchType(), PayHelp.getPayInfo(payHelp).getInvitationCd(), PayHelp.getPayInfo(payHelp).getBackCardNumber())));
                break;
            }
        }
        catch(WalletException walletexception)
        {
            // The message is read from the Result carried by the exception, whereas the confirm
            // and balance tasks call getMsg on the exception itself.
            PayHelp.getCallBack(payHelp).perpareFail(walletexception.getResult().getMsg(PayHelp.getActivity(payHelp)));
        }
    }
}
