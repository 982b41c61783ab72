/*
 * Resets the pay page when the dialog it listens to is dismissed. It stops the countdown,
 * re-enables sending, restores the send-verify label and re-enables ensure_add.
 */
package unnamed;

import android.content.DialogInterface;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

public class VerifyDialogDismissListener2 implements DialogInterface.OnDismissListener {
	final HBSureJoinActivity activity;

	public VerifyDialogDismissListener2(final HBSureJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The countdown task is removed first, so no pending tick rewrites the label after it is
		// restored.
		HBSureJoinActivity.getUiHandler().removeCallbacks(HBSureJoinActivity.getCountdownTask(this.activity));
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendVerifyBtn().setEnabled(true);
		HBSureJoinActivity.getPasswordDialog(this.activity).getmSendText().setText(R.string.sendverifycode);
		HBSureJoinActivity.getQuery(this.activity).id(R.id.ensure_add).enabled(true);
	}
}
