/*
 * Receives the payment helper's callbacks and wraps each one in a Runnable that is handed to
 * activity.ui. Only payByPlatform also changes activity state directly.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

public class PayCallback implements PayHelp.CallBack {
	final HBImmediateSureJoinActivity activity;

	public PayCallback(HBImmediateSureJoinActivity activity) {
		this.activity = activity;
	}

	public void perpare() {
		activity.ui(new ShowDialogRunnable(PayCallback.this));
	}

	public void perpareFail(String message) {
		activity.ui(new PrepareFailRunnable(PayCallback.this, message));
	}

	public void payByPlatform(int platform, OrderResult result) {
		// The order is stored before the pay task is queued, and ResendVerifyTask later reads its
		// order id from this stored result.
		HBImmediateSureJoinActivity.setOrderResult(activity, result);
		activity.ui(new SureJoinPayTask(PayCallback.this, platform));
	}

	public void successPay(int orderType) {
		activity.ui(new SureJoinFinishTask(PayCallback.this, orderType));
	}

	public void failPay(int orderType, String message) {
		activity.ui(new SureJoinFailTask(PayCallback.this, orderType, message));
	}
}
