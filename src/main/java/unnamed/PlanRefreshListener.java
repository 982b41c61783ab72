/*
 * Pull-to-refresh handler for the plan list: if no load is running, it resets the activity state
 * and loads the plans again; a pull made during a load is ignored.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.immediate_access.HBPlanListActivity;

public class PlanRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final HBPlanListActivity activity;

  public PlanRefreshListener(HBPlanListActivity activity)
  {
    this.activity = activity;
  }

  public void onRefresh(PullToRefreshBase<ListView> view)
  {
    if (!HBPlanListActivity.isLoading(activity))
    {
      HBPlanListActivity.resetState(activity);
      HBPlanListActivity.loadPlans(activity);
    }
  }
}
