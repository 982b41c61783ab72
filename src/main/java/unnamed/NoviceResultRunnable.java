/*
 * Acts on the first-purchase check for HBFinanceDetailActivity.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.NoviceResult;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

public class NoviceResultRunnable implements Runnable {
    final HBFinanceDetailActivity activity;
    final NoviceResult result;

    public NoviceResultRunnable(HBFinanceDetailActivity hBFinanceDetailActivity, NoviceResult noviceResult) {
        this.activity = hBFinanceDetailActivity;
        this.result = noviceResult;
    }

    @Override
    public void run() {
        // The progress dialog is dismissed on both paths. A first purchase goes on to
        // triggerPurchase; otherwise the is_novice_hint message is shown and no purchase starts.
        HBFinanceDetailActivity.getProgressDialog(this.activity).dismiss();
        if (this.result.getIsFirstBuy()) {
            HBFinanceDetailActivity.triggerPurchase(this.activity);
        } else {
            this.activity.fail(R.string.is_novice_hint);
        }
    }
}
