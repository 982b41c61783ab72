package unnamed;

import com.valdafen.houbankfinance.base.BaseActivity;

/**
 * Shows a fail message from a string resource on the screen's toast; posted by
 * BaseActivity.fail(int).
 */
public class FailResourceRunnable implements Runnable {
	final BaseActivity activity;
	final int message;

	public FailResourceRunnable(BaseActivity activity, int message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		BaseActivity.getToast(activity).fail(message);
	}
}
