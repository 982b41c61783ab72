/*
 * Handles a completed purchase. It closes the progress dialog, shows the investment_successed
 * message, and leaves the screen through onBackPressed.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.privilege.HBPurchasePrivilegeActivity;

public class PurchaseSuccessHandler implements Runnable {
    private final HBPurchasePrivilegeActivity activity;

    public PurchaseSuccessHandler(HBPurchasePrivilegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HBPurchasePrivilegeActivity.getProgressDialog(activity).dismiss();
        activity.success(R.string.investment_successed);
        activity.onBackPressed();
    }
}
