/*
 * Pages the invite list: when the last row scrolls into view it fetches the next page, but only if
 * more pages remain and no load is already running.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.valdafen.houbankfinance.ui.account.MyInviteActivity;

public class InvitationsLastItemListener implements OnLastItemVisibleListener {
    final MyInviteActivity activity;

    public InvitationsLastItemListener(MyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (MyInviteActivity.canLoadMore(this.activity) && !MyInviteActivity.isLoading(this.activity)) {
            this.activity.fetchData();
        }
    }
}
