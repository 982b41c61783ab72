package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;
import com.valdafen.houbankfinance.views.HBWaitDialog;

/**
 * The roll-out trade password dialog. Confirm keeps the password and opens the wait dialog, whose
 * launch sends the roll-out (WaitDialogLaunchListener).
 */
public class PasswordDialogListener implements HBTransPasswordDialog.OnDialogClickListener {

	final HBRollOutActivity activity;

	public PasswordDialogListener(HBRollOutActivity activity) {
		this.activity = activity;
	}

	/**
	 * An empty password is refused and the dialog stays open.
	 */
	public void onConfirm() {
		if (TextUtils.isEmpty(HBRollOutActivity.getPasswordDialog(this.activity).getEditText())) {
			this.activity.fail(R.string.remittance_setup_gesture);
			return;
		}
		HBRollOutActivity.setPassword(this.activity, HBRollOutActivity.getPasswordDialog(this.activity).getEditText());
		HBRollOutActivity.callCancelPasswordDialog(this.activity);
		// The bar starts empty, so the first tick reports launch; ticks left from an earlier run
		// are dropped so they cannot report it a second time.
		HBWaitDialog waitDialog = HBRollOutActivity.getWaitDialog(this.activity);
		HBWaitDialog.getHandler(waitDialog).removeCallbacks(waitDialog.progressRunnable);
		waitDialog.setProgress(0);
		waitDialog.show(HBWaitDialog.TYPE_WAIT);
	}

	/**
	 * The dialog has already closed itself.
	 */
	public void onCancel() {
	}

	/**
	 * Left empty; this dialog has no send-code button.
	 */
	public void onSendVerify() {
	}
}
