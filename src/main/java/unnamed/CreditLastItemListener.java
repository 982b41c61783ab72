/*
 * Loads the next credit page when the list's last row scrolls into view.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;

public class CreditLastItemListener
  implements PullToRefreshBase.OnLastItemVisibleListener
{
  final HBInvestmentCreditActivity activity;

  public CreditLastItemListener(HBInvestmentCreditActivity activity)
  {
    this.activity = activity;
  }

  public void onLastItemVisible()
  {
    // isFirstPage must still be true, and CreditListResultHandler sets it false once every item is
    // loaded; mode 1 makes the new page be appended.
    if ((HBInvestmentCreditActivity.isFirstPage(activity)) && (!HBInvestmentCreditActivity.isLoading(activity)))
    {
      HBInvestmentCreditActivity.setLoadMode(activity, 1);
      HBInvestmentCreditActivity.loadCredits(activity);
    }
  }
}
