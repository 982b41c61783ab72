/*
 * Runnable that handles a failed credit page load: it ends the refresh animation, restores the
 * paging parameter, shows the error and offers a retry.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;

public class CreditListFailHandler implements Runnable
{
  final HBInvestmentCreditActivity activity;
  final Result result;

  public CreditListFailHandler(HBInvestmentCreditActivity activity, Result result)
  {
    this.activity = activity;
    this.result = result;
  }

  public void run()
  {
    HBInvestmentCreditActivity.getListView(activity).onRefreshComplete();
    // The refresh parameter is set by CreditListResultHandler after each non-empty page, so a
    // retry uses the paging state of the last good load.
    HBInvestmentCreditActivity.setCreditParam(activity, HBInvestmentCreditActivity.getRefreshCreditParam(activity));
    activity.fail(result.getMsg(activity.mContext));
    HBInvestmentCreditActivity.showFooterRetry(activity);
    // The loading flag is cleared last, so the refresh and scroll listeners can start a new load.
    HBInvestmentCreditActivity.setLoading(activity, false);
  }
}
