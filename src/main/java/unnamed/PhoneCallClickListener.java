/*
 * Call-button handler for the help dialog: reaches the context through the parent listener's
 * helper and passes it, with the label_phone_number_of_more string, to TelephoneUtil.call.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.utils.TelephoneUtil;

class PhoneCallClickListener
implements View.OnClickListener
{
	final AuthcodeCallClickListener parent;
	
	PhoneCallClickListener(AuthcodeCallClickListener parent)
  {
	  this.parent = parent;
  }

  public void onClick(View view)
  {
    TelephoneUtil.call(this.parent.helper.getContext(), this.parent.helper.getContext().getString(R.string.label_phone_number_of_more));
  }
}
