/*
 * Ends a successful invite-code submit: it closes the progress dialog, broadcasts the
 * REGISTER_SUCCESSED action and finishes the activity.
 */
package unnamed;

import android.content.Intent;

import com.valdafen.houbankfinance.ui.account.InviteCodeActivity;

public class InviteSuccessRunnable implements Runnable {
	final InviteCodeActivity activity;

	public InviteSuccessRunnable(final InviteCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InviteCodeActivity.getInviteProgressDialog(this.activity).dismiss();
		activity.sendBroadcast(new Intent("com.valdafen.houbankfinance.REGISTER_SUCCESSED"));
		activity.finish();
	}
}
