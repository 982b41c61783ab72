/*
 * Finishes a confirmed withdrawal. It closes the loading dialog, opens SuccessedActivity with a
 * title, type and description taken from string resources, and finishes the apply-cash activity so
 * it leaves the back stack.
 */
package unnamed;

import android.content.Intent;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

/**
 * 确认提现成功
 */
public class ApplyCashSuccessRunnable implements Runnable {
    final HBApplyCashActivity activity;

    public ApplyCashSuccessRunnable(HBApplyCashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        HBApplyCashActivity.getLoadingDialog(this.activity).dismiss();
        Intent intent = new Intent(this.activity, SuccessedActivity.class);
        // The extra keys are full literal strings, spelled as written, including TITILE, so a
        // change here has to be mirrored wherever SuccessedActivity reads them.
        intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TITILE", this.activity.getString(R.string.withdraw));
        intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TYPE", this.activity.getString(R.string.applycash_success));
        intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_DESCRIPTION", this.activity.getString(R.string.applycash_success_content));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
