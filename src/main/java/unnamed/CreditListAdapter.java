/*
 * Adapter that renders credit items. Each row shows the formatted borrower name, the credit number
 * after its label and the creation date, and its contract link gets a click listener bound to that
 * row's item.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.ImmediateAccessCreditItem;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class CreditListAdapter extends QuickAdapter<ImmediateAccessCreditItem>
{
  final HBInvestmentCreditActivity activity;

  public CreditListAdapter(HBInvestmentCreditActivity activity, Context context, int res)
  {
    super(context, res);
    this.activity = activity;
  }

  protected void convert(BaseAdapterHelper helper, ImmediateAccessCreditItem item)
  {
    bindCreditItem(helper, item);
  }

  protected void bindCreditItem(BaseAdapterHelper helper, ImmediateAccessCreditItem credit)
  {
    // The real name goes through FormatUtil.formatterName before it is placed into the
    // label_borrower format string.
    helper.setText(R.id.tv_credit_name, activity.getString(R.string.label_borrower, new Object[] { FormatUtil.formatterName(credit.getRealName()) }));

    helper.setText(R.id.tv_credit_num, activity.getString(R.string.credit_num) + credit.getCreditAcctCid());

    // The creation date is parsed with the pattern yyyy/MM/dd HH:mm:ss and shown in the
    // year-month-day pattern, so the time of day is dropped.
    helper.setText(R.id.tv_credit_time_value, FormatUtil.parseDate(credit.getCreateDate(), "yyyy/MM/dd HH:mm:ss", "yyyy年MM月dd日"));

    // A new listener is made on every bind, so a recycled row's link always refers to the item now
    // shown in that row.
    helper.setOnClickListener(R.id.tv_look_contract, new CreditItemClickListener(this, credit));
  }
}
