/*
 * Closes the activity's progress dialog, then passes the result's message, resolved with the
 * activity's context, to the activity's fail method.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

public class ShowFailRunnable implements Runnable {
  final HBWebViewActivity activity;
  final Result result;

  public ShowFailRunnable(HBWebViewActivity activity, Result result) {
    this.activity = activity;
    this.result = result;
  }

  public void run() {
    HBWebViewActivity.getProgressDialog(this.activity).dismiss();
    this.activity.fail(this.result.getMsg(this.activity.mContext));
  }
}
