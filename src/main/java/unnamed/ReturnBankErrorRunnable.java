/*
 * After a return-bank failure, it shows the message, applies a null return bank and still starts
 * the balance request, so the purchase flow goes on without bank data.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

public class ReturnBankErrorRunnable implements Runnable {
    final HBPurchaseActivity activity;
    final Result result;

    public ReturnBankErrorRunnable(HBPurchaseActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    public void run() {
        activity.fail(result.getMsg(activity.mContext));
        HBPurchaseActivity.applyReturnBank(activity, (ReturnBank) null);
        HBPurchaseActivity.triggerBalanceRequest(activity);
    }
}
