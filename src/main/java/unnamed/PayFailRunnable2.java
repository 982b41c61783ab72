/*
 * Reports a failed payment on the pay page. It re-enables ensure_add for every code, so the user
 * can submit again.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

/**
 * 支付失败
 */
class PayFailRunnable2 implements Runnable {
	final PayCallback3 callback;
	final int status;
	final String message;

	PayFailRunnable2(PayCallback3 payCallback, int status, String message) {
		this.callback = payCallback;
		this.status = status;
		this.message = message;
	}

	@Override
	public void run() {
		HBSureJoinActivity.getQuery(this.callback.activity).id(R.id.ensure_add).enabled(true);
		// A card payment (codes 0 and 1) that failed leaves the order unpaid.
		if (this.status == 0 || this.status == 1) {
			HBSureJoinActivity.keepNonPay(this.callback.activity);
		}
		// Codes 0 and 2 close the progress dialog if one exists and show the message. Code 1 only
		// shows the message, and any other code shows nothing.
		switch (this.status) {
			case 0:
			case 2:
				if (HBSureJoinActivity.getProgressDialog(this.callback.activity) != null) {
					HBSureJoinActivity.getProgressDialog(this.callback.activity).dismiss();
				}
				this.callback.activity.fail(this.message);
				break;
			case 1://LianLianPay
				this.callback.activity.fail(this.message);
			default:
				break;
		}
	}
}
