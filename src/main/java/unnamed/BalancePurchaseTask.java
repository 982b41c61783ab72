/*
 * Background task that buys with the user's account balance and picks the Wallet call from the
 * purpose in PayHelp's pay info. Purpose 1 calls purchaseByBalance and purpose 2 calls
 * purchaseICByBalance. Both pass the same kind of parameter object and hand the Result to
 * PayHelp.handleResult. Any other purpose, 0 included, is reported through the callback's failPay
 * with the pay way index and the error_purpose text. A WalletException goes to the same failPay
 * method.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class BalancePurchaseTask extends BackgroundExecutor.Task {
    final PayHelp payHelp;

    public BalancePurchaseTask(PayHelp payhelp, String s, int i, String s1)
    {
        super(s, i, s1);
        payHelp = payhelp;
    }

    public void execute()
    {
        try
        {
            switch(PayHelp.getPayInfo(payHelp).getPurpose())
            {
            default:
                PayHelp.getCallBack(payHelp).failPay(PayHelp.getPayWayIndex(payHelp), PayHelp.getActivity(payHelp).getString(R.string.error_purpose));
                break;

            case 1:
                // The user id comes from SharedPreferences, not from the pay info. Amount, finance
                // id, cycle match type, invitation code, bank id and card number all come from the
                // pay info.
                PayHelp.handleResult(payHelp, (Result)Wallet.getInstance(PayHelp.getActivity(payHelp)).purchaseByBalance(new PlansSet.PurchaseByBalanceParam(SharedPreferencesUtil.getUserId(PayHelp.getActivity(payHelp)), PayHelp.getPayInfo(payHelp).getBuyAmount(), PayHelp.getPayInfo(payHelp).getFinanceID(), PayHelp.getPayInfo(payHelp).getCycleMatchType(), PayHelp.getPayInfo(payHelp).getInvitationCd(), PayHelp.getPayInfo(payHelp).getBankId(), PayHelp.getPayInfo(payHelp).getBackCardNumber())));
                break;

            case 2:
                PayHelp.handleResult(payHelp, (Result)Wallet.getInstance(PayHelp.getActivity(payHelp)).purchaseICByBalance(new PlansSet.PurchaseByBalanceParam(SharedPreferencesUtil.getUserId(PayHelp.getActivity(payHelp)), PayHelp.getPayInfo(payHelp).getBuyAmount(), PayHelp.getPayInfo(payHelp).getFinanceID(), PayHelp.getPayInfo(payHelp).getCycleMatchType(), PayHelp.getPayInfo(payHelp).getInvitationCd(), PayHelp.getPayInfo(payHelp).getBankId(), PayHelp.getPayInfo(payHelp).getBackCardNumber())));
                break;
            }
        }
        catch(WalletException walletexception)
        {
            // Wallet errors reach failPay, the same method as the unknown-purpose branch, so the
            // caller sees a single failure path for this task.
            PayHelp.getCallBack(payHelp).failPay(PayHelp.getPayWayIndex(payHelp), walletexception.getMsg(PayHelp.getActivity(payHelp)));
        }
    }
}
