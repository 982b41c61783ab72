/*
 * Starts the countdown by posting the activity's countdown task to the shared countdown handler
 * with a one-second delay, so the first tick comes after one second.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;

public class RefreshStartRunnable implements Runnable {
	final HBImmediateSureJoinActivity activity;

	public RefreshStartRunnable(HBImmediateSureJoinActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HBImmediateSureJoinActivity.getCountdownHandler().postDelayed(HBImmediateSureJoinActivity.getCountdownTask(activity), 1000);
	}
}
