/*
 * Scroll view that reports through getIsScroll whether its content moved during the current finger
 * gesture. The touch handler marks when a finger is down, and onScrollChanged turns the flag on
 * only then.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 能报告是否正在滚动的 ScrollView：手指按住时内容一滚动即为 true，手指抬起或取消后变回 false.
 * 抬起事件先到 OnTouchListener，那时仍是 true.
 */
public class HBScrollView extends ScrollView {

	private boolean isScroll = false;

	private boolean isTouching = false;

	public HBScrollView(Context context) {
		super(context);
	}

	public HBScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HBScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// A fling that carries on after the finger lifts does not set the flag, because isTouching
		// is already false then.
		if (t != oldt && isTouching) {
			isScroll = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// Set before calling super, because a scroll that super causes during a move must already
		// see the finger as down.
		isTouching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
		boolean handled = super.onTouchEvent(ev);
		if (!isTouching) {
			isScroll = false;
		}
		return handled;
	}

	public boolean getIsScroll() {
		return isScroll;
	}
}
