/*
 * Handler callback that sets the popup's height from the spinner, then shows the popup below the
 * anchor view with no offset; returning false lets the Handler's own handleMessage run as well.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valdafen.houbankfinance.views.HBDoubleSpinner;

public class SpinnerShowCallback
implements Handler.Callback
{
	final HBDoubleSpinner spinner;
	
	public SpinnerShowCallback(HBDoubleSpinner spinner)
  {
	this.spinner=spinner;
  }

  public boolean handleMessage(Message message)
  {
	HBDoubleSpinner.applyPopupHeight(spinner);
	HBDoubleSpinner.getPopupWindow(spinner).showAsDropDown(HBDoubleSpinner.getAnchorView(spinner), 0, 0);
    return false;
  }
}
