/*
 * Handles a failed page load of the privilege list. It shows the Result's message, switches to the
 * clickable footer, and sets the refreshing flag back to false.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

public class PrivilegeListFailureHandler implements Runnable {

    private final HBPrivilegeActivity activity;
    private final Result result;

    public PrivilegeListFailureHandler(HBPrivilegeActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.fail(result.getMsg(activity.mContext));
        activity.showClickableFootView();
        activity.setIsRefresh(false);

    }
}
