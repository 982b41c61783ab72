package com.valdafen.houbankfinance.gesturelock;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码容器: the 9 points in a square as wide as the screen, with the GestureDrawline that
 * draws over them laid beneath it in the same parent.
 */
public class GestureContentView extends ViewGroup {

	/** How long a wrong code stays on show before clearDrawlines wipes it. */
	private static final long ERROR_SHOW_TIME = 1000L;

	private final List<GesturePoint> list = new ArrayList<GesturePoint>();
	private final GestureDrawline gestureDrawline;
	private final int width;
	private final int blockWidth;

	/**
	 * @param isVerify true to check the drawn code against passWord, false to set a new one
	 * @param passWord the stored gesture password (verify only)
	 */
	public GestureContentView(Context context, boolean isVerify, String passWord,
			GestureDrawline.GestureCallBack callBack) {
		super(context);
		width = AppUtil.getScreenDisplay(context)[0];
		blockWidth = width / 3;
		// Each point is half a block wide, in the middle of its block.
		int padding = blockWidth / 4;
		for (int i = 0; i < 9; i++) {
			ImageView image = new ImageView(context);
			addView(image);
			int row = i / 3;
			int col = i % 3;
			int left = col * blockWidth + padding;
			int top = row * blockWidth + padding;
			list.add(new GesturePoint(left, left + blockWidth - 2 * padding, top,
					top + blockWidth - 2 * padding, image, i + 1));
		}
		gestureDrawline = new GestureDrawline(context, list, isVerify, passWord, callBack);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (GesturePoint point : list) {
			int spec = MeasureSpec.makeMeasureSpec(point.getRight() - point.getLeft(), MeasureSpec.EXACTLY);
			point.getImage().measure(spec, spec);
		}
		setMeasuredDimension(width, width);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (GesturePoint point : list) {
			point.getImage().layout(point.getLeft(), point.getTop(), point.getRight(), point.getBottom());
		}
	}

	/**
	 * Puts the line view and then the points into parent, both the size of the square.
	 */
	public void setParentView(ViewGroup parent) {
		gestureDrawline.setLayoutParams(new LayoutParams(width, width));
		setLayoutParams(new LayoutParams(width, width));
		parent.addView(gestureDrawline);
		parent.addView(this);
	}

	/**
	 * Clears the drawn code after delayTime ms (shown as wrong meanwhile), at once for 0.
	 */
	public void clearDrawlineState(long delayTime) {
		gestureDrawline.clearDrawlineState(delayTime);
	}

	/**
	 * Shows the drawn code as wrong for a moment, then clears it.
	 */
	public void clearDrawlines() {
		gestureDrawline.clearDrawlineState(ERROR_SHOW_TIME);
	}
}
