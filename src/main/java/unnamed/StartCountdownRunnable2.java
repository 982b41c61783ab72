/*
 * Starts the verify countdown by posting the activity's countdown task on the UI handler, so the
 * first tick runs one second later.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;

public class StartCountdownRunnable2 implements Runnable {
	final HBSureJoinActivity activity;

	public StartCountdownRunnable2(final HBSureJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HBSureJoinActivity.getUiHandler().postDelayed(HBSureJoinActivity.getCountdownTask(this.activity), 1000);
	}
}
