/*
 * Undoes the preparing state after PayCallback3.perpareFail: it closes the progress dialog when
 * one exists, re-enables ensure_add and shows the given message.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

/**
 * 关闭进度框,页面可操作
 */
class PayPrepareFailRunnable implements Runnable {
	final PayCallback3 callback;
	final String message;

	PayPrepareFailRunnable(PayCallback3 payCallback, String message) {
		this.callback = payCallback;
		this.message = message;
	}

	@Override
	public void run() {
		if (HBSureJoinActivity.getProgressDialog(this.callback.activity) != null) {
			HBSureJoinActivity.getProgressDialog(this.callback.activity).dismiss();
		}
		HBSureJoinActivity.getQuery(this.callback.activity).id(R.id.ensure_add).enabled(true);
		this.callback.activity.fail(this.message);
	}
}
