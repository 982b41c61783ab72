/*
 * Runs the platform-specific step once an order result exists, after closing the progress dialog
 * if one is present.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

import java.util.HashMap;

/**
 * 调用第三方支付,关闭进度框
 */
class PlatformPayRunnable implements Runnable {
	final PayCallback3 callback;
	final int platformCode;

	PlatformPayRunnable(PayCallback3 payCallback, int platFormCode) {
		this.callback = payCallback;
		this.platformCode = platFormCode;
	}

	@Override
	public void run() {
		if (HBSureJoinActivity.getProgressDialog(this.callback.activity) != null) {
			HBSureJoinActivity.getProgressDialog(this.callback.activity).dismiss();
		}
		// Code 0 starts the verify countdown, and code 1 pays at once with only PLATFORM set and
		// marks the activity as leaving the app. Code 2 does nothing further, and any other code
		// shows unknown_platform.
		switch (this.platformCode) {
			case 0:
				HBSureJoinActivity.startCountdown(this.callback.activity);
				break;
			case 1:
				//LianLianPay
				HashMap<String, String> data = new HashMap<String, String>();
				data.put("PLATFORM", "LIANLIANPAY");
				HBSureJoinActivity.getPayHelper(this.callback.activity).pay(data);
				this.callback.activity.setOutFromApp(true);
				break;
			case 2:
				break;
			default:
				this.callback.activity.fail(R.string.unknown_platform);
				break;
		}
	}
}
