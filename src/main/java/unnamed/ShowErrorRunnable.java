/*
 * Shows the message of a failed wallet Result on HBFinanceDetailActivity through fail, resolving
 * the text with the activity's mContext.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

public class ShowErrorRunnable implements Runnable {
    final HBFinanceDetailActivity activity;
    final Result result;

    public ShowErrorRunnable(HBFinanceDetailActivity hBFinanceDetailActivity, Result result) {
        this.activity = hBFinanceDetailActivity;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
