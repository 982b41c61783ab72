/*
 * Runnable that reports a failed contract request: it shows the result's message through the
 * activity's fail method, then sets the has-more flag back to true.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;

public class CreditContractFailHandler
  implements Runnable
{
  final HBInvestmentCreditActivity activity;
  final Result result;

  public CreditContractFailHandler(HBInvestmentCreditActivity activity, Result result)
  {
    this.activity = activity;
    this.result = result;
  }

  public void run()
  {
    activity.fail(result.getMsg(activity.mContext));
    // Setting the flag again lets CreditItemClickListener accept another contract tap, because it
    // clears the flag before each request.
    HBInvestmentCreditActivity.setHasMore(activity, true);
  }
}
