/*
 * Appends a loaded income page to the list. The new items are passed, together with the head of
 * the adapter's last item, through HistoryProfit.getListByHead before they are added, so grouping
 * can carry on from what is already shown. The profit parameter then advances, and once the
 * adapter holds totalNum items the footer is removed and has-more is cleared.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.HistoryProfit;
import com.valdafen.houbankfinance.ui.immediate_access.HBIncomeActivity;

import java.util.List;

public class IncomeListResultHandler
  implements Runnable
{
  final HBIncomeActivity activity;
  final QueryResult result;

  public IncomeListResultHandler(HBIncomeActivity activity, QueryResult result)
  {
    this.activity = activity;
    this.result = result;
  }

  public void run()
  {
    if (result != null)
    {
      if (result.getListSize() > 0)
      {
        String lastHead = HistoryProfit.getLastItemHead(HBIncomeActivity.getAdapter(activity).getData());
        List<HistoryProfit> list = HistoryProfit.getListByHead(lastHead, result.getData());
        HBIncomeActivity.getAdapter(activity).addAll(list);
        HBIncomeActivity.getAdapter(activity).notifyDataSetChanged();
        HBIncomeActivity.getProfitParam(activity).setCurrentAddSelf();
        // Example: with totalNum 30, if an add brings the count to 30 or more, loading stops and
        // the method returns early.
        if (HBIncomeActivity.getAdapter(activity).getCount() >= result.getTotalNum())
        {
          HBIncomeActivity.invokeRemoveFooter(activity);
          HBIncomeActivity.setHasMore(activity, false);
          // The return skips the final setLoading call, so the loading flag is left unchanged on
          // this path.
          return;
        }
      }
      else
      {
        // An empty page shows the empty view only when the list is still empty; otherwise it just
        // removes the footer.
        if (HBIncomeActivity.getAdapter(activity).getCount() == 0)
          HBIncomeActivity.invokeShowEmptyView(activity);
        else
          HBIncomeActivity.invokeRemoveFooter(activity);
      }
    }
    else {
      // A null result leaves the rows as they are and offers a retry footer.
      HBIncomeActivity.invokeShowFooterRetry(activity);
    }
    HBIncomeActivity.setLoading(activity, false);
  }
}
