/*
 * Background task that asks the wallet API to resend the verification code for the current order.
 * It passes the response to handleSmsSent, or the failure result to handleSmsError.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.order.OrderSet;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class ResendVerifyTask2 extends BackgroundExecutor.Task {
    final HBRechargeActivity activity;

    public ResendVerifyTask2(HBRechargeActivity activity, String id, int what, String serial) {
        super(id, what, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            // getOrderResult must already be set when this runs; PayCallback2.payByPlatform is
            // where it is stored. The order id is read at execution time.
            OrderSet.ReSendVerifyParam param2 = new OrderSet.ReSendVerifyParam(
                    HBRechargeActivity.getOrderResult(activity).getOrderId());
            HBRechargeActivity.handleSmsSent(activity, Wallet.getInstance(activity.mContext).ReSendZFTVerify(param2));
        } catch (WalletException e) {
            HBRechargeActivity.handleSmsError(activity, e.getResult());
        }
    }
}
