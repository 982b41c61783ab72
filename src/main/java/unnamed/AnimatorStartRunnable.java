package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.valdafen.houbankfinance.views.HBZoomView;

/**
 * Starts the zoom view's animators: one alone, or two one after the other.
 */
public class AnimatorStartRunnable implements Runnable {
	final HBZoomView view;
	final Animator first;
	final Animator second;

	public AnimatorStartRunnable(HBZoomView view, Animator first, Animator second) {
		this.view = view;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		if (second == null) {
			first.start();
		} else {
			AnimatorSet set = new AnimatorSet();
			set.playSequentially(first, second);
			set.start();
		}
	}
}
