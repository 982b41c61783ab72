package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.views.HBAlertDialog;
import com.valdafen.houbankfinance.views.HBAuthcodeHelper;

  public class AuthcodeCallClickListener
  implements View.OnClickListener
{
	final HBAuthcodeHelper helper;
	
  public AuthcodeCallClickListener(HBAuthcodeHelper h) {
	  this.helper = h;
  }

  /**
   * A new confirm dialog is built on every click. Only the positive button gets a listener, which
   * places the call.
   */
  public void onClick(View v) {
    new HBAlertDialog(this.helper.getContext(), true, this.helper.getContext().getString(2131362403), this.helper.getContext().getString(2131361836))
    		.setPositiveBtn(this.helper.getContext().getString(2131361870)).setPositiveListener(new PhoneCallClickListener(this)).setNegativeBtn(this.helper.getContext().getString(2131361920))
    		.show();
  }
}
