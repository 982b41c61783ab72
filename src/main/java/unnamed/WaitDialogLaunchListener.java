package unnamed;

import android.app.Dialog;

import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;
import com.valdafen.houbankfinance.views.HBWaitDialog;

/**
 * The roll-out wait dialog: its launch sends the roll-out. The result runnables close it.
 */
public class WaitDialogLaunchListener implements HBWaitDialog.LaunchAnimation {

	final HBRollOutActivity activity;

	public WaitDialogLaunchListener(HBRollOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void launch(Dialog dialog) {
		HBRollOutActivity.requestRollOut(this.activity);
	}

	@Override
	public void finish(Dialog dialog) {
	}
}
