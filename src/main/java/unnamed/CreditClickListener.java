/*
 * Handles clicks on the credit list screen: a tap on the view with id tv_more sets load mode 1 and
 * starts another credit load.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;

public class CreditClickListener
  implements View.OnClickListener
{
  final HBInvestmentCreditActivity activity;

  public CreditClickListener(HBInvestmentCreditActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
      // Any other view id matches no case, so the click does nothing.
      case R.id.tv_more:
        HBInvestmentCreditActivity.setLoadMode(activity, 1);
        HBInvestmentCreditActivity.loadCredits(activity);
    }
  }
}
