/*
 * Background task that loads the immediate-access plan list. It calls getImmediateAccessPlanList
 * with the activity's plan parameter and stores the returned value on the activity. If a
 * WalletException is thrown, its result goes to onResult instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.immediate_access.HBPlanListActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class PlanListLoadTask extends BackgroundExecutor.Task
{
  final HBPlanListActivity activity;

  public PlanListLoadTask(HBPlanListActivity activity, String id, int priority, String group)
  {
    super(id, priority, group);
    this.activity = activity;
  }

  public void execute()
  {
    try
    {
      Wallet wallet = Wallet.getInstance(activity.mContext);

      HBPlanListActivity.setLastResult(activity, wallet.getImmediateAccessPlanList(HBPlanListActivity.getPlanParam(activity)));

      // This must follow setLastResult, because getLastResult reads back the value that call has
      // just stored.
      HBPlanListActivity.setPlanParam(activity, HBPlanListActivity.getLastResult(activity));
    }
    catch (WalletException e)
    {
      HBPlanListActivity.onResult(activity, e.getResult());
    }
  }
}
