/*
 * Keeps one gesture point's fixed bounds, its number and its ImageView, and the point's current
 * state. Each state change also swaps the image background. contains hit-tests a touch against the
 * bounds, and getCenterX and getCenterY give their midpoint.
 */
package com.valdafen.houbankfinance.gesturelock;

import android.widget.ImageView;

import com.valdafen.houbankfinance.R;

/**
 * 手势密码的一个点: its place in GestureContentView, its number ("1" to "9", row by row) and the
 * image that shows its state.
 */
public class GesturePoint {

	public static final int STATE_NORMAL = 0;
	public static final int STATE_SELECTED = 1;
	public static final int STATE_WRONG = 2;

	private final int left;
	private final int right;
	private final int top;
	private final int bottom;
	private final ImageView image;
	private final int num;
	private int pointState;

	public GesturePoint(int left, int right, int top, int bottom, ImageView image, int num) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		this.image = image;
		this.num = num;
		// Each point starts normal, so its image has a background from construction on.
		setPointState(STATE_NORMAL);
	}

	/**
	 * 0 normal, 1 selected, 2 wrong; the image shows the matching node.
	 */
	public void setPointState(int state) {
		pointState = state;
		switch (state) {
		case STATE_SELECTED:
			image.setBackgroundResource(R.drawable.gesture_node_pressed);
			break;
		case STATE_WRONG:
			image.setBackgroundResource(R.drawable.gesture_node_wrong);
			break;
		// Any value other than 1 or 2, including an unknown one, shows the normal node, but
		// pointState still keeps the value given.
		default:
			image.setBackgroundResource(R.drawable.gesture_node_normal);
			break;
		}
	}

	public int getPointState() {
		return pointState;
	}

	public int getLeft() {
		return left;
	}

	public int getRight() {
		return right;
	}

	public int getTop() {
		return top;
	}

	public int getBottom() {
		return bottom;
	}

	public int getCenterX() {
		// Integer midpoint, rounded down for positive values: left 0 and right 75 give 37.
		return (left + right) / 2;
	}

	public int getCenterY() {
		return (top + bottom) / 2;
	}

	public int getNum() {
		return num;
	}

	public ImageView getImage() {
		return image;
	}

	/**
	 * Whether (x, y) falls on this point.
	 */
	public boolean contains(int x, int y) {
		// The bounds are half-open. With left 0 and right 75, x 74 hits and x 75 misses, so two
		// points that share an edge never both match.
		return x >= left && x < right && y >= top && y < bottom;
	}
}
