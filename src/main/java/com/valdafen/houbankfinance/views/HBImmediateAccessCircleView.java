/*
 * Draws a ring whose centre shows a percentage or a status text, with a progress arc that starts
 * at the top of the ring. setPercent takes a plan, stores its ratio, arc angle and flag, picks
 * colours, and invalidates the view; onDraw then chooses one of three layouts from the flag and
 * the percentage. Text sizes scale with screen height, using 2208 px as the base. The context must
 * be an Activity, because initTextSizes casts it.
 */
package com.valdafen.houbankfinance.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.utils.ConfigUntil;

import java.util.HashMap;
import java.util.Map;

public class HBImmediateAccessCircleView extends View {
	// 画笔
	private Paint arcPaint, ringPaint, textPaint;

	// 画笔线条宽度
	private float strokeWidth = 10;

	private RectF arcRect;

	private int sweepAngle;

	/**
	 * Below 100, the number and a percent sign are shown; at 100 or more, the "calculating" text
	 * is shown instead.
	 */
	private int percent;

	/** 圆中心点 */
	private int centerX, centerY;

	private int textSize = 60;

	private String mainText = "";

	private String subText = "";
	private String flagText = "";

	/**
	 * 2 draws only flagText with no arc; any other value draws the progress layout, and the value
	 * also selects the colours.
	 */
	private int flag = 0;

	private int textWidth;
	private int subTextWidth;
	private int percentWidth;
	
	/**
	 * Keyed by the three fixed names read back in onDraw; a key missing from the map would fail
	 * when auto-unboxed in setTextSize.
	 */
	private Map<String, Integer> textSizeMap;

	public HBImmediateAccessCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
		initTextSizes();
	}
	
	private void initTextSizes() {
		textSizeMap = new HashMap<String, Integer>();
		DisplayMetrics metrics = ConfigUntil.getDeviceDisplayMetrics((Activity) getContext());
		// Multiplying before dividing keeps integer precision; on a 1920 px tall screen, the sizes
		// are 60*1920/2208 = 52, 40*1920/2208 = 34 and 120*1920/2208 = 104.
		int textSizeOne = 60 * metrics.heightPixels / 2208;
		int textSizeTow = 40 * metrics.heightPixels / 2208;
		int textSizeThree = 120 * metrics.heightPixels / 2208;
		textSizeMap.put("TEXT_SIZE_ONE", textSizeOne);
		textSizeMap.put("TEXT_SIZE_TOW", textSizeTow);
		textSizeMap.put("TEXT_SIZE_THREE", textSizeThree);
	}
	
	// 初始化画笔.
	private void initPaints() {
		// getDimensionPixelOffset truncates to a whole pixel count, which is then used as the
		// stroke width of both ring and arc.
		strokeWidth = getResources().getDimensionPixelOffset(R.dimen.view_ii_circle_stroke_width);
		textSize = getResources().getDimensionPixelSize(R.dimen.view_ii_ui_text_one);
		mainText = getResources().getString(R.string.view_ii_ui_caculating);
		subText = getResources().getString(R.string.view_ii_ui_line_current);
		flagText = getResources().getString(R.string.view_ii_ui_no_line);
		ringPaint = new Paint();
		ringPaint.setColor(getResources().getColor(R.color.view_ii_ui_line_current));
		ringPaint.setStrokeWidth(strokeWidth);
		ringPaint.setAntiAlias(true);
		ringPaint.setStyle(Paint.Style.STROKE);
		textPaint = new Paint();
		textPaint.setColor(getResources().getColor(R.color.color_text_gray_dark));
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
		arcPaint = new Paint();
		arcPaint.setColor(getResources().getColor(R.color.color_text_gray_dark));
		arcPaint.setAntiAlias(true);
		// 描边宽度
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 设置中心位置.
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 绘制灰圈.
		canvas.drawCircle(centerX, centerX, centerX - strokeWidth / 2, ringPaint);
		if (flag != 2) {
			// 绘制进度条.
			if (percent < 100) {
				//绘制百分比
				textPaint.setTextSize(textSizeMap.get("TEXT_SIZE_THREE"));
				// The number uses the large size and the "%" the small one; their widths are
				// summed so that the pair is centred as one unit.
				textWidth = (int) textPaint.measureText("" + percent);
				textPaint.setTextSize(textSizeMap.get("TEXT_SIZE_ONE"));
				percentWidth = (int) textPaint.measureText("%");
				textWidth += percentWidth;
				textPaint.setTextSize(textSizeMap.get("TEXT_SIZE_THREE"));
				// Baselines are offset by textSize from the dimension resource, not by the scaled
				// map sizes.
				canvas.drawText("" + percent, centerX - textWidth / 2, centerX + textSize / 4, textPaint);
				textPaint.setTextSize(textSizeMap.get("TEXT_SIZE_ONE"));
				canvas.drawText("%", centerX + textWidth / 2 - percentWidth, centerX + textSize / 4, textPaint);
				//绘制当前线路
				textPaint.setTextSize(textSizeMap.get("TEXT_SIZE_TOW"));
				subTextWidth = (int) textPaint.measureText(subText);
				canvas.drawText(subText, centerX - subTextWidth / 2, centerX + textSize * 4 / 5, textPaint);
			} else {
				//绘制计算中.
				textPaint.setTextSize(textSizeMap.get("TEXT_SIZE_ONE"));
				textWidth = (int) textPaint.measureText(mainText);
				canvas.drawText(mainText, centerX - textWidth / 2, centerX + textSize / 5, textPaint);
			}
			// Inset by half the stroke so that the arc lies exactly over the ring.
			arcRect = new RectF(strokeWidth / 2, strokeWidth / 2, centerX * 2 - strokeWidth / 2, centerX * 2
					- strokeWidth / 2);
			
			// 270 degrees is the top of the oval; a positive sweep runs clockwise, so 25% (90
			// degrees) ends at the right side.
			canvas.drawArc(arcRect, 270.0f, sweepAngle, false, arcPaint);
		} else {
			// 限制当地不出标的情况.
			textPaint.setTextSize(textSizeMap.get("TEXT_SIZE_ONE"));
			textWidth = (int) textPaint.measureText(flagText);
			canvas.drawText(flagText, centerX - textWidth / 2, centerX + textSize / 5, textPaint);
		}
	}

	/**
	 * 设置当前百分比.
	 * 
	 * @param plan
	 *            计划.
	 */
	public void setPercent(ImmediateAccessPlan plan) {
		// 计算当前的百分比.
		percent = plan.getFinishedRatio();
		// Integer arithmetic truncates; for example, 33% gives 33 * 360 / 100 = 118 degrees.
		sweepAngle = percent * 360 / 100;
		// getFlag must hold an integer string, or parseInt throws NumberFormatException.
		flag = Integer.parseInt(plan.getFlag());
		// 设置圆圈颜色
		if (flag == 0) {
			arcPaint.setColor(getResources().getColor(R.color.view_ii_ui_line_no));
			textPaint.setColor(getResources().getColor(R.color.view_ii_ui_line_no));
		} else if (flag == 2) {
			arcPaint.setColor(getResources().getColor(R.color.bmobile_gray_light));
			textPaint.setColor(getResources().getColor(R.color.bmobile_gray_light));
			ringPaint.setColor(getResources().getColor(R.color.bmobile_gray_light));
		} else {
			arcPaint.setColor(getResources().getColor(R.color.color_text_gray_dark));
			textPaint.setColor(getResources().getColor(R.color.color_text_gray_dark));
			ringPaint.setColor(getResources().getColor(R.color.view_ii_ui_line_current));
		}
		invalidate();
	}
}
