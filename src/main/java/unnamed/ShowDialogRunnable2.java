package unnamed;

import com.valdafen.houbankfinance.base.BaseActivity;

/**
 * Shows the screen's message dialog; posted by BaseActivity.showDialog once its text is set.
 */
public class ShowDialogRunnable2 implements Runnable {
	final BaseActivity activity;

	public ShowDialogRunnable2(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BaseActivity.getDialog(activity).show();
	}
}
