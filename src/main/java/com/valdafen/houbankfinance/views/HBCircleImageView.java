/*
 * Image view that clips its picture to the largest circle that fits and can draw a white ring over
 * the edge. Images come in through the shared ImageLoader, which must already be set up by
 * ImageManager.initialize. Stroke changes redraw the view at once.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 圆形头像：图片裁成圆形，外面可画一圈描边.
 */
public class HBCircleImageView extends ImageView {

	private Paint strokePaint;
	private Path clipPath = new Path();
	private boolean showStroke = true;

	public HBCircleImageView(Context context) {
		this(context, null);
	}

	public HBCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.WHITE);
		// The ring is 2dp wide in pixels, so on a density-3 screen it is 6px.
		strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	public void setUrl(String url, DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(url, this, options);
	}

	public void hideStroke() {
		setShowStroke(false);
	}

	protected void setShowStroke(boolean show) {
		showStroke = show;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The circle sits in the middle and takes the smaller half-side: a 100x60 view gives
		// centre (50, 30) and radius 30, so the sides are cut off.
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		// The path is reset first so circles from earlier draws do not pile up in it.
		clipPath.reset();
		clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
		if (showStroke) {
			// Drawn after restore with the radius pulled in by half the stroke width, so the
			// ring's outer edge lands on the clip circle: 6px wide means radius 27.
			canvas.drawCircle(cx, cy, radius - strokePaint.getStrokeWidth() / 2, strokePaint);
		}
	}
}
