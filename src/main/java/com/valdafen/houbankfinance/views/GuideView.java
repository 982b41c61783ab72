/*
 * A horizontal scroller that shows one guide image scaled to cover three screen widths. After init
 * it can jump to a page plus a pixel offset. scaleRatio maps screen coordinates onto the possibly
 * capped bitmap width.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.utils.ConfigUntil;

public class GuideView extends HorizontalScrollView {
	boolean initialized = false;
	Context context;
	float scaleRatio;
	int screenWidth, screenHeight;
	int pageWidth;

	public GuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		screenWidth = ConfigUntil.getScreenWidth(this.context);
		screenHeight = ConfigUntil.getScreenHeight(this.context);
	}

	public void init() {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The bitmap is sized for three pages, each one screen wide.
		iv.setImageBitmap(createGuideBitmap(screenWidth * 3, screenHeight));
		addView(iv);
		initialized = true;
	}

	public boolean isInit() {
		return initialized;
	}

	private Bitmap createGuideBitmap(int width, int height) {
		// Width is capped at 4096 px; with a 1440 px screen the requested 4320 becomes 4096.
		if(width>4096){
			width = 4096;
		}
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inSampleSize = 1;
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.introduce_1, o);
		int bmpWidth = bmp.getWidth();
		int bmpHeight = bmp.getHeight();
		float swidth = (float) width / bmpWidth;
		float sheight = (float) height / bmpHeight;
		Matrix matrix = new Matrix();
		// The larger scale is used so the image covers both dimensions. When the width was capped,
		// the width scale is forced so that the bitmap is exactly 4096 px wide.
		if (swidth > sheight||width == 4096) {
			matrix.postScale(swidth, swidth);
		} else {
			matrix.postScale(sheight, sheight);
		}
		pageWidth = width / 3;
		// For example, with 4096 / 4320 the ratio is about 0.948; without the cap it is 1.
		scaleRatio = (float) width / (screenWidth * 3);
		return Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
	}

	public void setPageByOffset(int index, int offset) {
		// scaleRatio stays 0 until init runs, so before that this always scrolls to 0. For
		// example, with a 1440 px screen, index 1 and offset 0 give ceil(1440 × 0.948) = 1366.
		int x = (int) Math.ceil((screenWidth * index + offset) * scaleRatio);
		scrollTo(x, 0);

	}

}
