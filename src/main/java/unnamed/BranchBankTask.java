/*
 * Background task that queries Wallet.getBraBanks with the selector's shared query parameter. The
 * result goes to onBranchBanksLoaded, or a WalletException's Result goes to onBranchBanksFailed.
 * The parameter is read when execute runs, so a page advance made by BranchBankLoadRunnable is
 * included.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.card.HBBraBankSelectorActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class BranchBankTask
  extends BackgroundExecutor.Task
{
  final HBBraBankSelectorActivity activity;
  
  public BranchBankTask(HBBraBankSelectorActivity activity, String taskId, int delay, String serial)
  {
    super(taskId, delay, serial);
    this.activity = activity;
  }
  
  public void execute()
  {
    try
    {
      HBBraBankSelectorActivity.onBranchBanksLoaded(this.activity, Wallet.getInstance(this.activity.mContext).getBraBanks(HBBraBankSelectorActivity.getQueryParam(this.activity)));
      return;
    }
    catch (WalletException exception)
    {
      HBBraBankSelectorActivity.onBranchBanksFailed(this.activity, exception.getResult());
    }
  }
}
