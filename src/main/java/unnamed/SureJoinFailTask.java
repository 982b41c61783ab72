/*
 * Runnable that reports a failed step on the join-confirmation screen. It first re-enables the
 * btn_sure_join button. For actions 0 and 2 it dismisses the progress dialog if there is one and
 * shows the message; action 1 shows only the message; any other action shows nothing.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

class SureJoinFailTask implements Runnable
{
  final PayCallback owner;
  final int action;
  final String message;

  SureJoinFailTask(PayCallback owner, int action, String message)
  {
    this.owner = owner;
    this.action = action;
    this.message = message;
  }

  public void run()
  {
    // The button is re-enabled for every action value, so the user can try again whatever step
    // failed.
    HBImmediateSureJoinActivity.getQuery(owner.activity).id(R.id.btn_sure_join).enabled(true);
    switch (action)
    {
      case 0:
      case 2:
        if (HBImmediateSureJoinActivity.getProgressDialog(owner.activity) != null)
          HBImmediateSureJoinActivity.getProgressDialog(owner.activity).dismiss();
        owner.activity.fail(message);
        break;
      case 1:
        owner.activity.fail(message);
      default:
        break;
    }
  }
}
