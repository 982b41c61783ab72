/*
 * Click handler that dismisses the given dialog when the clicked view's id is updatecancel or
 * negative_btn; clicks on any other view do nothing.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.views.HBAlertDialog;

public class AlertDialogDismissListener implements View.OnClickListener
{
	final HBAlertDialog dialog;

	public AlertDialogDismissListener(HBAlertDialog d)
	{
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.updatecancel:
		case R.id.negative_btn:
			// call dismiss
			dialog.dismiss();

			break;

		default:
			return;
		}

	}
}
