package unnamed;

import com.valdafen.houbankfinance.ui.more.FeedbackActivity;

/**
 * Posted by the back button 100 ms after the keyboard is asked to hide: leaves the feedback
 * screen.
 */
public class SubmitFeedbackRunnable implements Runnable {
	final FeedbackActivity activity;

	public SubmitFeedbackRunnable(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onBackPressed();
	}
}
