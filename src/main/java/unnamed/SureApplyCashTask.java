/*
 * Background task that confirms a withdrawal through Wallet.sureApplyCash. It sends the user id,
 * the amount stored by AmountTextWatcher3, the return bank's id and the password typed in the
 * transaction-password dialog. The result goes to onSureApplyCashLoaded, or a WalletException's
 * Result goes to onSureApplyCashFailed.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$SureApplyCashParam;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class SureApplyCashTask
  extends BackgroundExecutor.Task
{
  final HBApplyCashActivity activity;
  
  public SureApplyCashTask(HBApplyCashActivity activity, String taskId, int delay, String serial)
  {
    super(taskId, delay, serial);
    this.activity = activity;
  }
  
  public void execute()
  {
    try
    {
      // All four values are read when execute runs, so getReturnBank must be non-null by then
      // because getId is called on it directly. TransPasswordListener starts this task only with a
      // non-empty password.
      HBApplyCashActivity.onSureApplyCashLoaded(this.activity, Wallet.getInstance(this.activity.mContext).sureApplyCash(new UserParamSet$SureApplyCashParam(SharedPreferencesUtil.getUserId(this.activity.mContext), HBApplyCashActivity.getCashAmount(this.activity), HBApplyCashActivity.getReturnBank(this.activity).getId(), HBApplyCashActivity.getTransPasswordDialog(this.activity).getEditText())));
      return;
    }
    catch (WalletException exception)
    {
      HBApplyCashActivity.onSureApplyCashFailed(this.activity, exception.getResult());
    }
  }
}
