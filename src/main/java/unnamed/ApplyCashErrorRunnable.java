/*
 * Runs the error path of an apply-cash request: it hides the loading dialog, then passes the
 * Result's message, built with the activity's context, to fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

public class ApplyCashErrorRunnable
  implements Runnable
{
  final HBApplyCashActivity activity;
  final Result result;
  
  public ApplyCashErrorRunnable(HBApplyCashActivity activity, Result result)
  {
    this.activity = activity;
    this.result = result;
  }
  
  public void run()
  {
    HBApplyCashActivity.getLoadingDialog(this.activity).dismiss();
    this.activity.fail(this.result.getMsg(this.activity.mContext));
  }
}
