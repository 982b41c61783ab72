/*
 * Shows HBSureJoinActivity's progress dialog while a payment is being prepared, and skips the call
 * when there is no dialog.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

/**
 * 显示正在订单进入金流
 */
class ShowPayProgressRunnable implements Runnable {
	final PayCallback3 callback;

	ShowPayProgressRunnable(PayCallback3 payCallback) {
		this.callback = payCallback;
	}

	@Override
	public void run() {
		if (HBSureJoinActivity.getProgressDialog(this.callback.activity) != null) {
			HBSureJoinActivity.getProgressDialog(this.callback.activity).show();
		}
	}
}
