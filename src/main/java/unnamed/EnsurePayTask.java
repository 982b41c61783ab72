/*
 * Background task that confirms a pending payment with the verification code passed in. Purposes
 * 0, 1 and 2 select ensureRechargeZFT, ensurePayZFT and ensureICPayZFT. Each call takes the user
 * id from the pay info and the order id from PayHelp's stored order result, so that result must
 * already exist before this runs. The returned Result goes to PayHelp.handleResult.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.pay.PaySet;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class EnsurePayTask extends BackgroundExecutor.Task {
    final PayHelp payHelp;
    /**
     * Sent with the order id in every confirm request; kept unchanged from the constructor's last
     * argument.
     */
    final String verifyCode;

    public EnsurePayTask(PayHelp payhelp, String s, int i, String s1, String s2)
    {
        super(s, i, s1);
        payHelp = payhelp;
        verifyCode = s2;
    }

    public void execute()
    {
        try
        {
            switch(PayHelp.getPayInfo(payHelp).getPurpose())
            {
            default:
                // An unknown purpose is reported with perpareFail, but a WalletException below
                // goes to failPay, so these two errors arrive on different callback methods.
                PayHelp.getCallBack(payHelp).perpareFail(PayHelp.getActivity(payHelp).getString(R.string.error_purpose));
                break;

            case 0:
                PayHelp.handleResult(payHelp, Wallet.getInstance(PayHelp.getActivity(payHelp)).ensureRechargeZFT(new PaySet.ensurePayParam(PayHelp.getPayInfo(payHelp).getUserId(), PayHelp.getOrderResult(payHelp).getOrderId(), verifyCode)));
                break;

            case 1:
                PayHelp.handleResult(payHelp, Wallet.getInstance(PayHelp.getActivity(payHelp)).ensurePayZFT(new PaySet.ensurePayParam(PayHelp.getPayInfo(payHelp).getUserId(), PayHelp.getOrderResult(payHelp).getOrderId(), verifyCode)));
                break;

            case 2:
                PayHelp.handleResult(payHelp, Wallet.getInstance(PayHelp.getActivity(payHelp)).ensureICPayZFT(new PaySet.ensurePayParam(PayHelp.getPayInfo(payHelp).getUserId(), PayHelp.getOrderResult(payHelp).getOrderId(), verifyCode)));
                break;
            }
        }
        catch(WalletException walletexception)
        {
            PayHelp.getCallBack(payHelp).failPay(PayHelp.getPayWayIndex(payHelp), walletexception.getMsg(PayHelp.getActivity(payHelp)));
        }
    }
}
