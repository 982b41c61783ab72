/*
 * Background task that applies for cash with the user id from shared preferences through
 * Wallet.applyCash. The result goes to onApplyCashLoaded, or a WalletException's Result goes to
 * onRequestFailed, which LimitWithdrawalTask shares. The task id, delay and serial pass unchanged
 * to BackgroundExecutor.Task.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ApplyCashTask
  extends BackgroundExecutor.Task
{
  final HBApplyCashActivity activity;
  
  public ApplyCashTask(HBApplyCashActivity activity, String taskId, int delay, String serial)
  {
    super(taskId, delay, serial);
    this.activity = activity;
  }
  
  public void execute()
  {
    try
    {
      HBApplyCashActivity.onApplyCashLoaded(this.activity, Wallet.getInstance(this.activity.mContext).applyCash(new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(this.activity.mContext))));
      return;
    }
    catch (WalletException exception)
    {
      // Only WalletException is caught here; any other exception propagates out of execute.
      HBApplyCashActivity.onRequestFailed(this.activity, exception.getResult());
    }
  }
}
