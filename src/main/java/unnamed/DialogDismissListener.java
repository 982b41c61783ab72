/*
 * Closes the activity's rate dialog on any click, whatever view fired it. The dialog is fetched
 * through the activity's static accessor on every click.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessActivity;

public class DialogDismissListener implements View.OnClickListener{
	private final HBImmediateAccessActivity activity;
	
	public DialogDismissListener(HBImmediateAccessActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HBImmediateAccessActivity.getRateDialog(activity).dismiss();
	}
}
