/*
 * A Scroller that always uses one stored duration, 1500 ms unless changed with setmDuration,
 * whatever duration the caller asks for. For example, if a ViewPager requests 600 ms, the scroll
 * still takes 1500 ms. A new duration applies to the next scroll.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {
	private int duration = 1500;

	public FixedSpeedScroller(Context context) {
		super(context);
	}

	public FixedSpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Ignore received duration, use fixed one instead
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	public void setmDuration(int time) {
		duration = time;
	}

	public int getmDuration() {
		return duration;
	}
}
