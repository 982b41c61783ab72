package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valdafen.houbankfinance.views.HBSpinner;

/**
 * Tapping the spinner title hides the soft keyboard, sizes the popup to the space below the
 * spinner and opens it under the title.
 */
public class BankAnchorClickListener implements View.OnClickListener {
	final HBSpinner spinner;

	public BankAnchorClickListener(HBSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onClick(View view) {
		((InputMethodManager) spinner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(spinner.getWindowToken(), 0);
		HBSpinner.applyPopupHeight(spinner);
		HBSpinner.getPopupWindow(spinner).showAsDropDown(view, 0, 0);
	}
}
