/*
 * Background task that loads one page of credits. It sends the activity's current credit parameter
 * to the wallet's depositGetCredit and hands the QueryResult to onQueryLoaded. If a
 * WalletException is thrown, its result goes to onActionResult instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class CreditGetTask extends BackgroundExecutor.Task
{
  final HBInvestmentCreditActivity activity;

  public CreditGetTask(HBInvestmentCreditActivity activity, String id, int priority, String group)
  {
    super(id, priority, group);
    this.activity = activity;
  }

  public void execute()
  {
    try
    {
      Wallet wallet = Wallet.getInstance(activity.mContext);
      // The credit parameter's paging state when the task runs decides which page is fetched;
      // CreditListResultHandler advances it after each non-empty page.
      QueryResult result = wallet.depositGetCredit(HBInvestmentCreditActivity.getCreditParam(activity));
      HBInvestmentCreditActivity.onQueryLoaded(activity, result);
    }
    catch (WalletException e)
    {
      HBInvestmentCreditActivity.onActionResult(activity, e.getResult());
    }
  }
}
