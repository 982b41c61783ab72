/*
 * Handles the transaction password dialog's three buttons. Confirm pays with the entered code,
 * send-verify restarts the countdown from 60 and requests a code, and cancel only closes the
 * dialog.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog.OnDialogClickListener;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

import java.util.HashMap;

public class PayPasswordDialogListener implements OnDialogClickListener {
	final HBImmediateSureJoinActivity activity;

	public PayPasswordDialogListener(HBImmediateSureJoinActivity activity) {
		this.activity = activity;
	}

	public void onConfirm() {
		// The dialog is dismissed before its text is read, so getEditText must still return the
		// entered code after dismissal.
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).dismiss();
		// Cancelling the countdown first means no further tick updates the dialog after payment
		// begins.
		HBImmediateSureJoinActivity.getCountdownHandler().removeCallbacks(HBImmediateSureJoinActivity.getCountdownTask(activity));
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("PLATFORM", "ZHIFUTONGPAY");
		payParams.put("CAPTCHA", HBImmediateSureJoinActivity.getTransPasswordDialog(activity).getEditText());
		HBImmediateSureJoinActivity.getPayHelp(activity).pay(payParams);
		// The confirm button is disabled after pay is called, and PrepareFailRunnable enables it
		// again if preparation fails.
		HBImmediateSureJoinActivity.getQuery(activity).id(R.id.btn_sure_join).enabled(false);
	}

	public void onSendVerify() {
		HBImmediateSureJoinActivity.setCountdownSeconds(activity, 60);
		HBImmediateSureJoinActivity.invokeRequestVerifyCode(activity);
	}

	public void onCancel() {
		HBImmediateSureJoinActivity.getTransPasswordDialog(activity).dismiss();
	}
}
