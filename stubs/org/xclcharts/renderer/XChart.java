/*
 * Stand-in for the XCL-Charts library (org.xclcharts), which no package registry serves.
 * Base of a chart: its range on the view, padding and legend.
 */
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.xclcharts.renderer.plot.PlotLegend;

public abstract class XChart {

	private float width;
	private float height;
	private float paddingLeft, paddingTop, paddingRight, paddingBottom;
	private PlotLegend plotLegend = new PlotLegend();

	public void setChartRange(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setPadding(float left, float top, float right, float bottom) {
		paddingLeft = left;
		paddingTop = top;
		paddingRight = right;
		paddingBottom = bottom;
	}

	/** The area inside the padding. */
	protected RectF getPlotArea() {
		return new RectF(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
	}

	/** This stand-in has no panning, so there is nothing to turn off. */
	public void disablePanMode() {
	}

	public PlotLegend getPlotLegend() {
		return plotLegend;
	}

	/** Item clicks are not tracked by this stand-in, so this is always false. */
	public boolean getListenItemClickStatus() {
		return false;
	}

	public abstract boolean render(Canvas canvas) throws Exception;
}
