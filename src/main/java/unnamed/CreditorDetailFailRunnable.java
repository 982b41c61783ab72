/*
 * A Runnable that ends a failed detail-screen request. It dismisses the progress dialog, then
 * passes the Result's message, resolved with the activity's context, to the activity's fail
 * method.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;

public class CreditorDetailFailRunnable implements Runnable {
	public CreditorDetailFailRunnable(CreditorDetailActivity activity,
			Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		CreditorDetailActivity.getProgressDialog(activity).dismiss();
		activity.fail(result.getMsg(activity.mContext));
	}

	final CreditorDetailActivity activity;
	final Result result;
}
