/*
 * Shows the confirm screen's progress dialog when payment preparation begins, and does nothing
 * when no dialog exists.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

class ShowDialogRunnable implements Runnable {
	final PayCallback callback;

	ShowDialogRunnable(PayCallback callback) {
	    this.callback = callback;
	}

	public void run() {
	    if (HBImmediateSureJoinActivity.getProgressDialog(this.callback.activity) != null)
	    	HBImmediateSureJoinActivity.getProgressDialog(this.callback.activity).show();
    }
}
