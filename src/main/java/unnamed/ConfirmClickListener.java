/*
 * Click listener for the roll-out screen; each click only shows the dialog the activity returns
 * from getConfirmDialog.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;

/**
 * The roll-out confirm button: asks for confirmation first.
 */
public class ConfirmClickListener implements View.OnClickListener {

	final HBRollOutActivity activity;

	public ConfirmClickListener(HBRollOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HBRollOutActivity.getConfirmDialog(this.activity).show();
	}
}
