/*
 * Draws a rows-by-columns grid of cell images, using the selected image for each cell whose
 * 1-based number occurs in the path string and the normal image otherwise. The two-argument
 * constructor loads both images, sizes cells from the selected image and sets gaps to a quarter of
 * a cell. onMeasure reports the exact grid size, and setPath stores the string and schedules
 * onDraw. Built with only a Context, both images stay null, so nothing is drawn and measuring
 * falls back to View.
 */
package com.valdafen.houbankfinance.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.valdafen.houbankfinance.R;

public class LockIndicator extends View {

	private int rows = 3;
	private int columns = 3;

	private int itemWidth = 40;
	private int itemHeight = 40;

	private int horizontalGap = 5;
	private int verticalGap = 5;

	private int strokeWidth = 3;

	private Paint paint = null;

	private Drawable normalDrawable = null;
	private Drawable selectedDrawable = null;
	private String path;

	public LockIndicator(Context context) {
		super(context);
	}

	public LockIndicator(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		normalDrawable = getResources().getDrawable(R.drawable.wwlock_default);
		selectedDrawable = getResources().getDrawable(
				R.drawable.wwlock_on);
		// Gaps become a quarter of the image size, so a 40-pixel image gives 10-pixel gaps; both
		// images share these bounds so they draw at the same size.
		if (selectedDrawable != null) {
			itemWidth = selectedDrawable.getIntrinsicWidth();
			itemHeight = selectedDrawable.getIntrinsicHeight();
			horizontalGap = itemWidth / 4;
			verticalGap = itemHeight / 4;
			selectedDrawable.setBounds(0, 0, itemWidth, itemHeight);
			normalDrawable.setBounds(0, 0, itemWidth, itemHeight);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (selectedDrawable == null || normalDrawable == null) {
			return;
		}
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				paint.setColor(Color.BLACK);
				// Each cell is translated to its top-left corner: with 40-pixel cells and 10-pixel
				// gaps, cell i=1, j=2 starts at x=2*40+2*10=100, y=1*40+1*10=50. save and restore
				// keep one translation from adding to the next.
				final int startX = (itemHeight) * j + (verticalGap) * j;
				final int startY = (itemWidth) * i + (horizontalGap) * i;
				canvas.save();
				canvas.translate(startX, startY);
				// Cells are numbered 1 to rows*columns row by row, and a cell counts as selected
				// when its number appears anywhere in path, so "159" lights cells 1, 5 and 9.
				String testIndex = String.valueOf(i * columns + j + 1);
				if (!TextUtils.isEmpty(path)) {
					if (path.indexOf(testIndex) == -1) {
						normalDrawable.draw(canvas);
					} else {
						selectedDrawable.draw(canvas);
					}
				} else {
					normalDrawable.draw(canvas);
				}
				canvas.restore();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (selectedDrawable != null) {
			// Matches the drawing offsets: three 40-pixel cells with 10-pixel gaps measure
			// 3*40+2*10=140 pixels.
			final int width = columns * itemHeight + (columns - 1) * verticalGap;
			final int height = rows * itemWidth + (rows - 1) * horizontalGap;
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}

	/**
	 * 设置哪些显示有标志
	 * */
	public void setPath(String path) {
		// A null or empty path draws every cell with the normal image.
		this.path = path;
		invalidate();
	}

}
