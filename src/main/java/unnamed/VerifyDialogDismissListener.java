/*
 * When the verification dialog closes, it stops the countdown and enables the send button with the
 * button_get_msg text rather than the resend text. It then enables the confirm button again.
 */
package unnamed;

import android.content.DialogInterface;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

public class VerifyDialogDismissListener implements
		DialogInterface.OnDismissListener {
	final HBImmediateSureJoinActivity activity;

	public VerifyDialogDismissListener(HBImmediateSureJoinActivity activity) {
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog) {
		// Removing the pending tick first keeps CountdownRunnable from rewriting the label after
		// it is reset below.
		HBImmediateSureJoinActivity.getCountdownHandler().removeCallbacks(HBImmediateSureJoinActivity.getCountdownTask(activity));
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendVerifyBtn().setEnabled(
				true);

		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getmSendText().setText(
				R.string.button_get_msg);

		HBImmediateSureJoinActivity.getQuery(activity).id(R.id.btn_sure_join).enabled(
				true);
	}
}
