/*
 * Runnable for a successful step on the join-confirmation screen: actions 0 and 2 dismiss the
 * progress dialog and show success, action 1 only shows success, and other actions do nothing.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

class SureJoinFinishTask implements Runnable
{
  final PayCallback owner;
  final int action;

  SureJoinFinishTask(PayCallback owner, int action)
  {
    this.owner = owner;
    this.action = action;
  }

  public void run()
  {
    switch (action)
    {
      case 0:
      case 2:
        // There is no null check here, so the progress dialog must exist when action is 0 or 2.
        HBImmediateSureJoinActivity.getProgressDialog(owner.activity).dismiss();
        HBImmediateSureJoinActivity.invokeShowSuccess(owner.activity);
        break;
      case 1:
        HBImmediateSureJoinActivity.invokeShowSuccess(owner.activity);
      default:
        break;
    }
  }
}
