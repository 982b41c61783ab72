/*
 * Click handler for the reward list's retry footer; each tap calls the activity's fetchData
 * directly, with no loading check.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.MyRewardActivity;

public class RewardsRetryListener implements View.OnClickListener {
    final MyRewardActivity activity;

    public RewardsRetryListener(MyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.fetchData();
    }
}
