/*
 * Ends a failed recharge-page request: it closes the progress dialog and shows the Result's
 * message, resolved with the activity's context.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

public class ShowRechargeFailRunnable implements Runnable {
	final HBRechargeActivity activity;
	final Result result;

	public ShowRechargeFailRunnable(final HBRechargeActivity activity,
			final Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		HBRechargeActivity.getProgressDialog(this.activity).dismiss();
		this.activity.fail(this.result.getMsg(this.activity.mContext));
	}
}
