/*
 * Applies a loaded credit page to the list. A non-empty page replaces the rows in mode 0 or is
 * appended in mode 1. The credit parameter then advances and is saved as the refresh parameter,
 * and once the adapter holds totalNum items the footer is removed and further scroll loads stop.
 * An empty page shows the empty view if nothing is listed and otherwise removes the footer; a null
 * result shows a retry footer.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;

public class CreditListResultHandler
  implements Runnable
{
  final HBInvestmentCreditActivity activity;
  final QueryResult result;

  public CreditListResultHandler(HBInvestmentCreditActivity activity, QueryResult result)
  {
    this.activity = activity;
    this.result = result;
  }

  public void run()
  {
    // The pull-to-refresh animation is ended first, whatever the outcome.
    HBInvestmentCreditActivity.getListView(activity).onRefreshComplete();
    if (result != null)
    {
      if (result.getListSize() > 0)
      {
        // Once data exists, pulling to refresh is allowed only from the start of the list.
        HBInvestmentCreditActivity.getListView(activity).setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        if (HBInvestmentCreditActivity.getLoadMode(activity) == 0)
          HBInvestmentCreditActivity.getAdapter(activity).clear();
        HBInvestmentCreditActivity.getAdapter(activity).addAll(result.getData());
        HBInvestmentCreditActivity.getAdapter(activity).notifyDataSetChanged();
        // The page advances only after the items are added, which keeps paging in step with what
        // is shown.
        HBInvestmentCreditActivity.getCreditParam(activity).setCurrentAddSelf();
        HBInvestmentCreditActivity.setRefreshCreditParam(activity, HBInvestmentCreditActivity.getCreditParam(activity));
        // Example: with totalNum 25 and pages of 10 items, the third page brings the count to 25,
        // so loading stops here.
        if (HBInvestmentCreditActivity.getAdapter(activity).getCount() >= result.getTotalNum())
        {
          HBInvestmentCreditActivity.removeFooter(activity);
          HBInvestmentCreditActivity.setFirstPage(activity, false);
          HBInvestmentCreditActivity.setLoading(activity, false);
          // The early return skips the final setLoading, because the flag was already cleared just
          // above.
          return;
        }
      }
      else
      {
        if (HBInvestmentCreditActivity.getAdapter(activity).getCount() == 0)
          HBInvestmentCreditActivity.showEmpty(activity);
        else
          HBInvestmentCreditActivity.removeFooter(activity);
      }
    }
    else {
      HBInvestmentCreditActivity.showFooterRetry(activity);
    }
    HBInvestmentCreditActivity.setLoading(activity, false);
  }
}
