/*
 * Runnable for a failed income load: it shows the result's message, offers a retry footer and
 * clears the loading flag so that the listeners can start another load.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.immediate_access.HBIncomeActivity;

public class IncomeLoadFailHandler
  implements Runnable
{
  final HBIncomeActivity activity;
  final Result result;

  public IncomeLoadFailHandler(HBIncomeActivity activity, Result result)
  {
    this.activity = activity;
    this.result = result;
  }

  public void run()
  {
    activity.fail(result.getMsg(activity.mContext));
    HBIncomeActivity.invokeShowFooterRetry(activity);
    HBIncomeActivity.setLoading(activity, false);
  }
}
