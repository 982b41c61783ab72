/*
 * Handles the payment password dialog. Confirm sends the typed code with the pay request, cancel
 * only closes the dialog, and send-verify restarts the resend countdown.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog.OnDialogClickListener;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

import java.util.HashMap;

public class PayDialogClickListener implements OnDialogClickListener {
	final HBSureJoinActivity activity;

	public PayDialogClickListener(final HBSureJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		HBSureJoinActivity.getPasswordDialog(this.activity).dismiss();
		/**
		 * 清除倒计时
		 */
		HBSureJoinActivity.getUiHandler().removeCallbacks(HBSureJoinActivity.getCountdownTask(this.activity));
		/**
		 * 支付
		 */
		HashMap<String, String> data = new HashMap<String, String>();
		// The map carries the platform name and, under CAPTCHA, whatever the dialog's edit text
		// holds.
		data.put("PLATFORM", "ZHIFUTONGPAY");
		data.put("CAPTCHA", HBSureJoinActivity.getPasswordDialog(this.activity).getEditText());
		HBSureJoinActivity.getPayHelper(this.activity).pay(data);
		// Disabling ensure_add blocks a second submit until a failure runnable or
		// VerifyDialogDismissListener2 enables it again.
		HBSureJoinActivity.getQuery(this.activity).id(R.id.ensure_add).enabled(false);
	}

	@Override
	public void onCancel() {
		HBSureJoinActivity.getPasswordDialog(this.activity).dismiss();
	}

	@Override
	public void onSendVerify() {
		// The count is set before startVerifyCode, so CountdownRunnable2 counts down from 60.
		HBSureJoinActivity.setCountdown(this.activity, 60);
		HBSureJoinActivity.startVerifyCode(this.activity);
	}
}
