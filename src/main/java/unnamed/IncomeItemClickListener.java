/*
 * Item click listener type for the income screen that holds a reference to its HBIncomeActivity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.ui.immediate_access.HBIncomeActivity;

public class IncomeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HBIncomeActivity activity;

  public IncomeItemClickListener(HBIncomeActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> view, View v, int position, long id)
  {
  }
}
