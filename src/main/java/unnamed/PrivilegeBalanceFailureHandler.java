/*
 * Handles a failed balance fetch. It shows the Result's message through activity.fail and resets
 * the detail view to "0.00", so an earlier balance does not stay on screen.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

public class PrivilegeBalanceFailureHandler implements Runnable {

    private final HBPrivilegeActivity activity;
    private final Result result;

    public PrivilegeBalanceFailureHandler(HBPrivilegeActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.fail(result.getMsg(activity.mContext));
        HBPrivilegeActivity.getDetailView(activity).setText("0.00");
    }
}
