/*
 * Runs when payment preparation fails. It dismisses the progress dialog if one exists, re-enables
 * the confirm button and shows the failure message.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

class PrepareFailRunnable implements Runnable {
	final PayCallback callback;
	final String message;

	PrepareFailRunnable(PayCallback callback, String message) {
	    this.callback = callback;
	    this.message = message;
    }

	public void run() {
	    // The null check lets this run even when no progress dialog was ever created.
	    if (HBImmediateSureJoinActivity.getProgressDialog(callback.activity) != null) {
	        HBImmediateSureJoinActivity.getProgressDialog(callback.activity).dismiss();
        }
        HBImmediateSureJoinActivity.getQuery(this.callback.activity).id(R.id.btn_sure_join).enabled(true);
        this.callback.activity.fail(this.message);
    }
}
