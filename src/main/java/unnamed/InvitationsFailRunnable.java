/*
 * Failure path for an invitation page load: it shows the result's message, restores the tappable
 * footer for a retry, and clears the loading flag so later loads may start.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.MyInviteActivity;

public class InvitationsFailRunnable implements Runnable {
    final MyInviteActivity activity;
    final Result result;

    public InvitationsFailRunnable(MyInviteActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.fail(this.result.getMsg(this.activity.mContext));
        this.activity.showClickableFootView();
        MyInviteActivity.setLoading(this.activity, false);
    }
}
