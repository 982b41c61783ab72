/*
 * A click on either the tv_more or the item_reload view starts another income-history load; other
 * view ids are ignored.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBIncomeActivity;

public class IncomeClickListener
  implements View.OnClickListener
{
  final HBIncomeActivity activity;

  public IncomeClickListener(HBIncomeActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.tv_more:
      // Both ids share one action by falling through to the same call.
      case R.id.item_reload:
        HBIncomeActivity.invokeLoadHistory(activity);
    }
  }
}
