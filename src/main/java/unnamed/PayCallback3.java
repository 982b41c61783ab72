/*
 * Receives each stage of a PayHelp payment for HBSureJoinActivity: preparing, prepare failure, the
 * platform step, success or failure. Each stage is turned into a runnable handed to the activity's
 * ui method.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

public class PayCallback3 implements PayHelp.CallBack {
	final HBSureJoinActivity activity;

	public PayCallback3(final HBSureJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perpare() {
		//显示进度框
		this.activity.ui(new ShowPayProgressRunnable(this));
	}

	@Override
	public void perpareFail(final String string) {
		//关闭进度框,页面可操作
		this.activity.ui(new PayPrepareFailRunnable(this, string));
	}

	@Override
	public void payByPlatform(final int platFormCode, OrderResult result) {
		// The order result is stored before the runnable is handed on, so ResendVerifyTask3 can
		// later read its order id.
		HBSureJoinActivity.setOrderResult(this.activity, result);
		this.activity.ui(new PlatformPayRunnable(this, platFormCode));
	}

	@Override
	public void successPay(final int platFormCode) {
		this.activity.ui(new PaySuccessRunnable(this, platFormCode));
	}

	@Override
	public void failPay(final int platFormCode, final String msg) {
		this.activity.ui(new PayFailRunnable2(this, platFormCode, msg));
	}
}
