/*
 * A LinearLayout that takes a touch gesture away from its children once the finger moves more than
 * 15 pixels from its down point on either axis. The down position is recorded in
 * onInterceptTouchEvent and compared on each move. A cancel is intercepted as well.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 新增了和拦截相关的规则：
 * 在onInterceptTouchEvent()中，获取MoveX和MoveY判断是否相比down事件滑动过大，过大则返回true
 * 
 */
public class HBZoomParentView extends LinearLayout {

	private float downX;
	private float downY;

	public HBZoomParentView(Context context) {
		super(context);
	}

	public HBZoomParentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HBZoomParentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		switch (ev.getAction()) {
		// Down is only recorded and not intercepted, so the children still receive the start of
		// the gesture.
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (exceedsTouchSlop(ev.getX(), ev.getY()))
				return true; // consume by ourself
			break;
		case MotionEvent.ACTION_CANCEL:
			return true;
		}
		intercept = super.onInterceptTouchEvent(ev);
		return intercept;
	}

	/**
	 * 判断滑动距离是否超过宽容值
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	private boolean exceedsTouchSlop(float x, float y) {
		// Either axis alone is enough: a move from (0,0) to (16,3) exceeds the slop, while (10,10)
		// does not.
		if (Math.abs(downX - x) > 15 || Math.abs(downY - y) > 15) {
			return true;
		}
		return false;
	}
}
