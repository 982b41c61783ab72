/*
 * Background task that loads one page of income history. It sends the activity's profit parameter
 * to the wallet's depositHistoryProfit and passes the QueryResult to invokeOnHistoryResult. If a
 * WalletException is thrown, its result goes to invokeOnRequestError instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.immediate_access.HBIncomeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class IncomeHistoryLoadTask extends BackgroundExecutor.Task
{
  final HBIncomeActivity activity;

  public IncomeHistoryLoadTask(HBIncomeActivity activity, String id, int priority, String group)
  {
    super(id, priority, group);
    this.activity = activity;
  }

  public void execute()
  {
    try
    {
      Wallet wallet = Wallet.getInstance(activity.mContext);
      // The page fetched is whatever the profit parameter holds when the task runs;
      // IncomeListResultHandler advances it after each non-empty page.
      QueryResult result = wallet.depositHistoryProfit(HBIncomeActivity.getProfitParam(activity));
      HBIncomeActivity.invokeOnHistoryResult(activity, result);
    }
    catch (WalletException e)
    {
      HBIncomeActivity.invokeOnRequestError(activity, e.getResult());
    }
  }
}
