/*
 * Adapter for income history rows, grouped by month. A row whose show-head flag is set displays a
 * month header, and only the head at position 0 gets a selected icon. Each row shows the income
 * amount as a colored span after a plus sign, and the day of its earnings date; the header shows
 * year and month from the same date.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.HistoryProfit;
import com.valdafen.houbankfinance.ui.immediate_access.HBIncomeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

public class IncomeListAdapter extends QuickAdapter<HistoryProfit>
{
  final HBIncomeActivity activity;

  public IncomeListAdapter(HBIncomeActivity activity, Context context, int res)
  {
    super(context, res);
    this.activity = activity;
  }

  /**
   * Position-aware overload: the row's position decides whether a head row's icon is selected.
   */
  protected void convert(BaseAdapterHelper helper, HistoryProfit historyProfit, int position)
  {
    bindProfitRow(helper, historyProfit, position);
  }

  protected void convert(BaseAdapterHelper helper, HistoryProfit historyProfit)
  {
    bindEmptyHead(helper, historyProfit);
  }

  protected void bindEmptyHead(BaseAdapterHelper helper, HistoryProfit historyProfit)
  {
  }

  protected void bindProfitRow(BaseAdapterHelper helper, HistoryProfit historyProfit, int index)
  {
    // The header is hidden first and shown again only for head rows, so a recycled view does not
    // keep a header from an earlier row.
    helper.getView(R.id.detail_item_head).setVisibility(View.GONE);
    if (historyProfit.getIsShowHead())
    {
      // Example: a head row at position 0 gets a selected icon, while a head at position 7 and
      // every plain row are unselected.
      if (index == 0)
        helper.getView(R.id.iv_icon).setSelected(true);
      else
        helper.getView(R.id.iv_icon).setSelected(false);

      // Head rows hide the connecting line and plain rows show it, so a line joins the rows under
      // one header.
      helper.getView(R.id.layout_line).setVisibility(View.GONE);
      helper.getView(R.id.detail_item_head).setVisibility(View.VISIBLE);
    }
    else
    {
      helper.getView(R.id.iv_icon).setSelected(false);
      helper.getView(R.id.layout_line).setVisibility(View.VISIBLE);
      helper.getView(R.id.detail_item_head).setVisibility(View.GONE);
    }

    // The plus sign is set first and the amount with the 元 unit is then appended as a text_black
    // span, so an amount of 1.23 reads "+ 1.23 元".
    helper.setText(R.id.tv_income_money, "+ ");
    ((TextView)helper.getView(R.id.tv_income_money)).append(TextStyleUtil.getColorSpan(new StringBuilder().append(historyProfit.getIncomeAmount()).append(" 元").toString(), R.color.text_black, activity.getApplicationContext()));

    // The same earnings date, given as yyyy-MM-dd, is cut to month and day for the row and to year
    // and month for the header.
    HBIncomeActivity.invokeSetStyledText(activity, (TextView)helper.getView(R.id.tv_income_date), FormatUtil.parseDate(historyProfit.getEarningsDate(), "yyyy-MM-dd", "MM-dd"));

    HBIncomeActivity.invokeSetStyledText(activity, (TextView)helper.getView(R.id.detail_item_head), FormatUtil.parseDate(historyProfit.getEarningsDate(), "yyyy-MM-dd", "yyyy-MM"));
  }
}
