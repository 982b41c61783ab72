/*
 * Stand-in for the XCL-Charts library (org.xclcharts), which no package registry serves.
 * It stands in for the library's chart view, org.xclcharts.renderer.* charts, chart.PieChart and
 * chart.PieData, event.click.ArcPosition and common.DensityUtil with only the members the app
 * calls. The view draws its charts through render(Canvas); there is no panning or zooming.
 */
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.renderer.XChart;

import java.util.List;

public abstract class ChartView extends View {

	public ChartView(Context context) {
		super(context);
	}

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		render(canvas);
	}

	public abstract void render(Canvas canvas);

	/** The charts this view shows. */
	public List<XChart> bindChart() {
		return null;
	}
}
