/*
 * Applies one loaded page of rewards to MyRewardActivity. It shows the header with the total
 * winnings, appends the page to the activity's reward list and adapter, advances the page cursor
 * and decides whether paging ends. A null result leaves the header as it was and restores the
 * tappable footer.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.benefits.QueryResultReward;
import com.valdafen.houbankfinance.ui.account.MyRewardActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class RewardsLoadedRunnable implements Runnable {
    final MyRewardActivity activity;
    final QueryResultReward reward;

    public RewardsLoadedRunnable(MyRewardActivity activity, QueryResultReward reward) {
        this.activity = activity;
        this.reward = reward;
    }

    @Override
    public void run() {
        if (this.reward != null) {
            this.activity.getView(R.id.layout_title).setVisibility(View.VISIBLE);
            ((TextView) this.activity.getView(R.id.tv_reward_total)).setText(FormatUtil.getFormateMoney(this.reward.getWinTotal()));
            // An empty page ends loading: with rows already shown the footer is removed, otherwise
            // the empty view appears.
            if (this.reward.getListSize() <= 0) {
                if (MyRewardActivity.getRewards(this.activity).size() != 0) {
                    this.activity.removeFootView();
                } else {
                    this.activity.showNullView();
                }
                MyRewardActivity.setLoading(this.activity, false);
                return;
            }
            MyRewardActivity.getRewards(this.activity).addAll(this.reward.getData());
            MyRewardActivity.getAdapter(this.activity).addAll(this.reward.getData());
            MyRewardActivity.getAdapter(this.activity).notifyDataSetChanged();
            // The cursor advances only after a non-empty page has been appended.
            MyRewardActivity.getParam(this.activity).setCurrentAddSelf();
            // Paging stops once the loaded count reaches the server total; for example 15 rewards
            // loaded of 15 removes the footer and clears hasMore.
            if (MyRewardActivity.getRewards(this.activity).size() >= this.reward.getTotalNum()) {
                this.activity.removeFootView();
                MyRewardActivity.setHasMore(this.activity, false);
            } else {
                MyRewardActivity.setLoading(this.activity, false);
            }
        } else {
            this.activity.showClickableFootView();
            MyRewardActivity.setLoading(this.activity, false);
        }
    }
}
