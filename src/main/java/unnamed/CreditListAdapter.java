package unnamed;

import android.content.Context;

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
    // The holder name goes through FormatUtil.formatterName and fills a formatted string resource.
    helper.setText(2131296378, activity.getString(2131362057, new Object[] { FormatUtil.formatterName(credit.getRealName()) }));

    // The account id follows a prefix string with no separator added.
    helper.setText(2131296379, activity.getString(2131361894) + credit.getCreditAcctCid());

    // The create date is converted from "yyyy/MM/dd HH:mm:ss" to a "yyyy年MM月dd日" display form.
    helper.setText(2131296386, FormatUtil.parseDate(credit.getCreateDate(), "yyyy/MM/dd HH:mm:ss", "yyyy年MM月dd日"));

    // A new listener per bind captures this row's credit, so taps on recycled views use the
    // current item.
    helper.setOnClickListener(2131296387, new CreditItemClickListener(this, credit));
  }
}
