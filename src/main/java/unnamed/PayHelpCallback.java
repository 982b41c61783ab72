/*
 * Adapts the payment handler's two-method callback to PayHelp's own callback, adding PayHelp's pay
 * way index to each success or failure report.
 */
package unnamed;

import com.valdafen.houbankfinance.lianlianpay.PayHandlerHelp;
import com.valdafen.houbankfinance.pay.PayHelp;

public class PayHelpCallback implements PayHandlerHelp.PayCallback {
    final PayHelp payHelp;

    public PayHelpCallback(PayHelp payhelp)
    {
        payHelp = payhelp;
    }

    public void failPay(String s)
    {
        PayHelp.getCallBack(payHelp).failPay(PayHelp.getPayWayIndex(payHelp), s);
    }

    public void successPay()
    {
        PayHelp.getCallBack(payHelp).successPay(PayHelp.getPayWayIndex(payHelp));
    }
}
