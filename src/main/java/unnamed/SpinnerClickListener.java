/*
 * Opens the spinner popup on a click on layout_spinner or spinner_title_layout. It hides the soft
 * keyboard, then sends message 0 to the spinner's handler 100 ms later, and the popup is shown
 * from that handler. Clicks with other ids return at once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.views.HBDoubleSpinner;

public class SpinnerClickListener
implements View.OnClickListener
{
	final HBDoubleSpinner spinner;
  public SpinnerClickListener(HBDoubleSpinner spinner)
  {
	  this.spinner = spinner;
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case R.id.layout_spinner:
    case R.id.spinner_title_layout:
    }
    ((InputMethodManager)HBDoubleSpinner.getSpinnerContext(spinner).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(spinner.getWindowToken(), 0);
    HBDoubleSpinner.getSpinnerHandler(spinner).sendEmptyMessageDelayed(0, 100L);
  }
}
