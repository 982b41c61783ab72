/*
 * Pull-to-refresh handler for the credit list: if no load is running, it resets the activity's
 * paging state and loads the first page again.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;

public class CreditRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final HBInvestmentCreditActivity activity;

  public CreditRefreshListener(HBInvestmentCreditActivity activity)
  {
    this.activity = activity;
  }

  public void onRefresh(PullToRefreshBase<ListView> view)
  {
    if (!HBInvestmentCreditActivity.isLoading(activity))
    {
      // The reset runs before the load so that the load uses the fresh parameter.
      HBInvestmentCreditActivity.resetState(activity);
      HBInvestmentCreditActivity.loadCredits(activity);
    }
  }
}
