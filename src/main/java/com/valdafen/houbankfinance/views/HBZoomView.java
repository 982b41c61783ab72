/*
 * A RelativeLayout that shrinks slightly when pressed and scales back when released, using two 200
 * ms linear scale animators built once in the constructor. onTouchEvent keeps track of an active
 * press in idle and posts animator pairs to a Handler through AnimatorStartRunnable. Touch
 * handling itself is left to RelativeLayout.
 */
package com.valdafen.houbankfinance.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.valdafen.houbankfinance.utils.Log;

import unnamed.AnimatorStartRunnable;

/**
 * 拥有缩放效果的控件
 * 
 */
public class HBZoomView extends RelativeLayout {

	public HBZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimators();
	}

	// --------------------------- private members-------------------------

	private Handler handler = new Handler();
	private boolean idle = true;// 手指是否抬起，默认是抬起
	private Animator shrinkAnimator, restoreAnimator;

	// ----------------------------private method---------------------------

	private void initAnimators() {
		// Width shrinks to 98% and height to 95%. The restore animator runs the same values in
		// reverse, so both must change together.
		shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleX", 1f, 0.98f),
				PropertyValuesHolder.ofFloat("scaleY", 1f, 0.95f));
		shrinkAnimator.setDuration(200);
		shrinkAnimator.setInterpolator(new LinearInterpolator());
		restoreAnimator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleX", 0.98f, 1f),
				PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f));
		restoreAnimator.setDuration(200);
		restoreAnimator.setInterpolator(new LinearInterpolator());

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.e("msg", "ACTION_DOWN");
			// idle stops a repeated down from replaying the shrink while a press is already
			// active.
			if (idle) {
				idle = false;
				playAnimators(shrinkAnimator, null);
			}
			break;
		case MotionEvent.ACTION_UP:
			Log.e("msg", "ACTION_UP");
			if (!idle) {
				idle = true;
				// On release both animators go to the runnable, shrink first and restore second.
				playAnimators(shrinkAnimator, restoreAnimator);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			Log.e("msg", "ACTION_CANCEL");
			// Cancel skips the idle check, so the restore runs even when no press was recorded.
			idle = true;
			playAnimators(restoreAnimator, null);
			break;
		default:
			break;
		}
		// Later events of the gesture, including up, reach this view only if super returns true
		// for down, which View does when the view is clickable.
		return super.onTouchEvent(event);
	}

	private void playAnimators(Animator anim1, Animator anim2) {
		handler.post(new AnimatorStartRunnable(this, anim1, anim2));
	}
}
