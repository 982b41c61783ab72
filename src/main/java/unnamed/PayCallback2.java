/*
 * Receives the recharge payment helper's callbacks and turns each into work on the recharge
 * activity. Prepare, prepare failure, platform choice and payment failure are posted through
 * activity.ui as small runnables that share this callback's activity. A successful payment instead
 * opens the success screen directly, on whatever thread calls successPay.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

public class PayCallback2 implements PayHelp.CallBack {
    final HBRechargeActivity activity;

    public PayCallback2(HBRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perpare() {
        activity.ui(new ShowPayDialogRunnable(this));
    }

    @Override
    public void perpareFail(String msg) {
        activity.ui(new PrepareFailRunnable2(this, msg));
    }

    @Override
    public void payByPlatform(int platform, OrderResult result) {

        // The order result is stored before the UI step is posted, so later steps that read
        // getOrderResult, such as ResendVerifyTask2, find it set.
        HBRechargeActivity.setOrderResult(activity, result);
        activity.ui(new PayPlatformRunnable(this, platform));
    }

    @Override
    public void successPay(int platform) {
        // Platforms 0 and 2 also close the progress dialog when one exists; platform 1 only opens
        // the success screen; any other value does nothing.
        switch (platform) {
            case 0:
            case 2:
                if (HBRechargeActivity.getProgressDialog(activity) != null) {
                    HBRechargeActivity.getProgressDialog(activity).dismiss();
                }
                HBRechargeActivity.openSuccess(activity);
                break;

            case 1:
                HBRechargeActivity.openSuccess(activity);
                break;
        }

    }

    @Override
    public void failPay(int platform, String msg) {
        activity.ui(new PayFailRunnable(this, platform, msg));
    }
}
