/*
 * Pages the reward list: when the last row becomes visible it fetches more, but only while more
 * rewards remain and no load is running.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.valdafen.houbankfinance.ui.account.MyRewardActivity;

public class RewardsLastItemListener implements OnLastItemVisibleListener {
    final MyRewardActivity activity;

    public RewardsLastItemListener(MyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (MyRewardActivity.isHasMore(this.activity) && !MyRewardActivity.isLoading(this.activity)) {
            this.activity.fetchData();
        }
    }
}
