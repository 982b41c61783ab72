package unnamed;

import com.valdafen.houbankfinance.base.BaseActivity;

/**
 * Shows a fail message on the screen's toast; posted by BaseActivity.fail(String).
 */
public class FailMessageRunnable implements Runnable {
	final BaseActivity activity;
	final String message;

	public FailMessageRunnable(BaseActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		BaseActivity.getToast(activity).fail(message);
	}
}
