/*
 * Finishes the pay page with success for platform codes 0, 1 and 2. Codes 0 and 2 first close the
 * progress dialog, code 1 leaves it alone, and other codes do nothing.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

/**
 * 支付成功
 */
class PaySuccessRunnable implements Runnable {
	final PayCallback3 callback;
	final int status;

	PaySuccessRunnable(PayCallback3 payCallback, int status) {
		this.callback = payCallback;
		this.status = status;
	}

	@Override
	public void run() {
		switch (this.status) {
			case 0:
			case 2:
				HBSureJoinActivity.getProgressDialog(this.callback.activity).dismiss();
				HBSureJoinActivity.finishWithSuccess(this.callback.activity);
				break;
			case 1:
				//LianLianPay
				HBSureJoinActivity.finishWithSuccess(this.callback.activity);
				break;
			default:
				break;
		}
	}
}
