/*
 * Background task that requests one page of the user's invitations with the activity's shared
 * query parameters, whose page cursor InvitationsLoadedRunnable advances after each page. The
 * result goes to handleFriendsResult, a WalletException's result to handleError.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.account.MyInviteActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class LoadInvitationsTask extends BackgroundExecutor.Task {
    final MyInviteActivity activity;

    public LoadInvitationsTask(MyInviteActivity activity, String name, int id, String tag) {
        super(name, id, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MyInviteActivity.handleFriendsResult(this.activity, Wallet.getInstance(this.activity.mContext).GetMyInvitationList(MyInviteActivity.getQueryParam(this.activity)));
        } catch (WalletException e) {
            MyInviteActivity.handleError(this.activity, e.getResult());
        }
    }
}
