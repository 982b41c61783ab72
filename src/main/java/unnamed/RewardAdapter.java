/*
 * Binds rewards into list rows: the activity name, the return time passed through unformatted, and
 * the won amount formatted as money by FormatUtil.getFormateMoney without a unit suffix.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Reward;
import com.valdafen.houbankfinance.ui.account.MyRewardActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class RewardAdapter extends QuickAdapter<Reward> {
    final MyRewardActivity activity;

    public RewardAdapter(MyRewardActivity activity, Context context, int resId) {
        super(context, resId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Reward item) {
        bindReward(helper, item);
    }

    protected void bindReward(BaseAdapterHelper helper, Reward item) {
        helper.setText(R.id.tv_reward_name, item.getActivityName());
        helper.setText(R.id.tv_reward_date, item.getReturnTime());
        helper.setText(R.id.tv_reward_money, FormatUtil.getFormateMoney(item.getWin()));
    }
}
