/*
 * On click, builds and shows a dialog with the helper's tip title and help-phone text, a call
 * button wired to a PhoneCallClickListener, and a cancel button.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.views.HBAlertDialog;
import com.valdafen.houbankfinance.views.HBAuthcodeHelper;

  public class AuthcodeCallClickListener
  implements View.OnClickListener
{
	final HBAuthcodeHelper helper;
	
  public AuthcodeCallClickListener(HBAuthcodeHelper h) {
	  this.helper = h;
  }

  public void onClick(View v) {
    // Each click creates and shows a new dialog; the call listener gets this object so it can
    // reach the helper's context later.
    new HBAlertDialog(this.helper.getContext(), true, this.helper.getContext().getString(R.string.tip_title), this.helper.getContext().getString(R.string.authcode_help_phone))
    		.setPositiveBtn(this.helper.getContext().getString(R.string.call)).setPositiveListener(new PhoneCallClickListener(this)).setNegativeBtn(this.helper.getContext().getString(R.string.dialog_cancel))
    		.show();
  }
}
