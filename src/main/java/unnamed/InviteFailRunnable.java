/*
 * Ends a failed invite-code submit: it closes the invite progress dialog, then shows the Result's
 * message, resolved with the activity's context.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.InviteCodeActivity;

public class InviteFailRunnable implements Runnable {
	final InviteCodeActivity activity;
	final Result result;

	public InviteFailRunnable(final InviteCodeActivity activity, final Result result) {
		this.activity = activity;
		this.result = result;
	}


	@Override
	public void run() {
		InviteCodeActivity.getInviteProgressDialog(this.activity).dismiss();
		activity.fail(result.getMsg(activity.mContext));
	}
}
