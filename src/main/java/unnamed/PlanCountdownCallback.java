/*
 * Handler callback that drives the plan-list countdown. lastRefreshTime holds the remaining
 * milliseconds. While it is above zero, each message shows the time on the buy button, redraws the
 * list, takes off 1000 and sends message 0 again one second later. At zero, the load mode becomes
 * 0 and the first plan's flag is set to "1" before the list is redrawn.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.ui.immediate_access.HBPlanListActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class PlanCountdownCallback
  implements Handler.Callback
{
  final HBPlanListActivity activity;

  public PlanCountdownCallback(HBPlanListActivity activity)
  {
    this.activity = activity;
  }

  // Ticks the countdown once a second; when it runs out the first plan is flagged and the list redrawn
  public boolean handleMessage(Message message)
  {
    if (HBPlanListActivity.getLastRefreshTime(activity) > 0L)
    {
      HBPlanListActivity.getBuyButton(activity).setText(activity.getString(R.string.count_down) + FormatUtil.formatCountDown(HBPlanListActivity.getLastRefreshTime(activity)));

      HBPlanListActivity.getAdapter(activity).notifyDataSetChanged();
      // Example: starting at 3000 ms gives three ticks showing 3000, 2000 and 1000, and the fourth
      // message takes the else branch.
      HBPlanListActivity.setLastRefreshTime(activity, HBPlanListActivity.getLastRefreshTime(activity) - 1000L);
      activity.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
    }
    else
    {
      HBPlanListActivity.setLoadMode(activity, 0);
      ((ImmediateAccessPlan)HBPlanListActivity.getAdapter(activity).getItem(0)).setFlag("1");
      HBPlanListActivity.getAdapter(activity).notifyDataSetChanged();
    }
    return false;
  }
}
