/*
 * Click listener for one credit row's contract link, bound to a single ImmediateAccessCreditItem.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.entity.ImmediateAccessCreditItem;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;

class CreditItemClickListener
  implements View.OnClickListener
{
  final CreditListAdapter adapter;
  final ImmediateAccessCreditItem item;

  CreditItemClickListener(CreditListAdapter adapter, ImmediateAccessCreditItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public void onClick(View view)
  {
    // The flag works as a gate: it is cleared before the request, and the contract success and
    // failure handlers set it again, so taps made while a request is running are ignored.
    if (HBInvestmentCreditActivity.hasMore(adapter.activity))
    {
      HBInvestmentCreditActivity.setHasMore(adapter.activity, false);
      HBInvestmentCreditActivity.requestContract(adapter.activity, item.getCreditAcctCid());
    }
  }
}
