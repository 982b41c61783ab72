/*
 * Runnable that continues the join flow once a step is done. It dismisses the progress dialog,
 * then action 0 starts the countdown, action 1 starts a payment with PLATFORM set to LIANLIANPAY
 * and marks the activity as going out of the app, action 2 does nothing, and any other value
 * reports get_pay_way_fail.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

import java.util.HashMap;

class SureJoinPayTask implements Runnable
{
  final PayCallback owner;
  final int action;

  SureJoinPayTask(PayCallback owner, int action)
  {
    this.owner = owner;
    this.action = action;
  }

  public void run()
  {
    // The dialog is dismissed before the switch without a null check, so it must exist for every
    // action value.
    HBImmediateSureJoinActivity.getProgressDialog(owner.activity).dismiss();
    switch (action)
    {
      case 0:
        HBImmediateSureJoinActivity.invokeStartCountdown(owner.activity);
        break;
      case 1:
        HashMap params = new HashMap();
        params.put("PLATFORM", "LIANLIANPAY");
        HBImmediateSureJoinActivity.getPayHelp(owner.activity).pay(params);
        owner.activity.setOutFromApp(true);
        break;
      case 2:
        break;
      default:
        owner.activity.fail(R.string.get_pay_way_fail);
    }
  }
}
