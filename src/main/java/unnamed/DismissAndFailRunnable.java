/*
 * Ends a loading phase on HBCardActivity after a failed request. The progress dialog is dismissed
 * and the loading flag cleared before the result's message is shown, so the screen is no longer
 * marked busy when the error appears.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;

public class DismissAndFailRunnable implements Runnable {
    final HBCardActivity activity;
    final Result result;

    public DismissAndFailRunnable(HBCardActivity hBCardActivity, Result result) {
        this.activity = hBCardActivity;
        this.result = result;
    }

    @Override
    public void run() {
        HBCardActivity.getProgressDialog(this.activity).dismiss();
        HBCardActivity.setLoading(this.activity, false);
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
