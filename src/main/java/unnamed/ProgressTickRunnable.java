package unnamed;

import android.widget.ProgressBar;

import com.valdafen.houbankfinance.views.HBWaitDialog;

/**
 * Moves the wait dialog's bar one step toward its progress value every 50 ms. A tick that starts
 * from an empty bar reports launch; once the bar reaches the value, finish is reported and the
 * ticking stops.
 */
public class ProgressTickRunnable implements Runnable {
	final HBWaitDialog dialog;

	public ProgressTickRunnable(HBWaitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		ProgressBar bar = HBWaitDialog.getProgressBar(dialog);
		HBWaitDialog.LaunchAnimation animation = HBWaitDialog.getLaunchAnimation(dialog);
		if (bar.getProgress() == 0 && animation != null) {
			animation.launch(dialog);
		}
		if (bar.getProgress() < HBWaitDialog.getProgress(dialog)) {
			bar.incrementProgressBy(1);
			HBWaitDialog.getHandler(dialog).postDelayed(this, 50);
		} else if (animation != null) {
			animation.finish(dialog);
		}
	}
}
