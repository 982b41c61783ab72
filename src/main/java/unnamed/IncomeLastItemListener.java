/*
 * Starts the next income-history load when the last row becomes visible, as long as more pages
 * remain and no load is running.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.immediate_access.HBIncomeActivity;

public class IncomeLastItemListener
  implements PullToRefreshBase.OnLastItemVisibleListener
{
  final HBIncomeActivity activity;

  public IncomeLastItemListener(HBIncomeActivity activity)
  {
    this.activity = activity;
  }

  public void onLastItemVisible()
  {
    // IncomeListResultHandler clears the has-more flag once every item is loaded, which stops
    // further scroll loads.
    if ((HBIncomeActivity.getHasMore(activity)) && (!HBIncomeActivity.isLoading(activity)))
      HBIncomeActivity.invokeLoadHistory(activity);
  }
}
