package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

/**
 * After a balance failure the balance falls back to zero and the total is recomputed, so it does
 * not keep an earlier balance.
 */
public class RechargeBalanceErrorRunnable implements Runnable {
    final HBRechargeActivity activity;
    final Result result;

    public RechargeBalanceErrorRunnable(HBRechargeActivity activity, Result result) {
        this.activity = activity;
        this.result = result;

    }

    public void run() {
        HBRechargeActivity.getProgressDialog(activity).dismiss();
        activity.fail(result.getMsg(activity.mContext));
        HBRechargeActivity.setBalance(activity, 0d);
        HBRechargeActivity.updateTotal(activity);
    }
}
