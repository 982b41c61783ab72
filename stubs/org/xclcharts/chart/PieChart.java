/*
 * Stand-in for the XCL-Charts library (org.xclcharts), which no package registry serves.
 * Draws the slices as plain filled arcs, clockwise from 12 o'clock, in the largest circle that
 * fits the plot area. No labels, gradient or legend are drawn.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.LabelBrokenLine;

import java.util.List;

public class PieChart extends XChart {

	private List<PieData> dataSource;
	private XEnum.SliceLabelStyle labelStyle;
	private LabelBrokenLine labelBrokenLine = new LabelBrokenLine();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ArcPosition focusRecord;
	private boolean showFocus;

	public void setLabelStyle(XEnum.SliceLabelStyle style) {
		labelStyle = style;
	}

	public LabelBrokenLine getLabelBrokenLine() {
		return labelBrokenLine;
	}

	/** Labels are not drawn here, so their colour needs no syncing. */
	public void syncLabelColor() {
	}

	public void syncLabelPointColor() {
	}

	public void setDataSource(List<PieData> dataSource) {
		this.dataSource = dataSource;
	}

	/** Slices are drawn flat already. */
	public void hideGradient() {
	}

	/** Click focus is drawn through showFocusArc. */
	public void showClikedFocus() {
	}

	/** Item clicks are not tracked by this stand-in (see getListenItemClickStatus). */
	public ArcPosition getPositionRecord(float x, float y) {
		return null;
	}

	public void showFocusArc(ArcPosition record, boolean show) {
		focusRecord = record;
		showFocus = show;
	}

	public Paint getFocusPaint() {
		return focusPaint;
	}

	@Override
	public boolean render(Canvas canvas) throws Exception {
		if (dataSource == null || dataSource.isEmpty()) {
			return false;
		}
		double total = 0;
		for (PieData data : dataSource) {
			total += data.getPercentage();
		}
		if (total <= 0) {
			return false;
		}
		RectF area = getPlotArea();
		float radius = Math.min(area.width(), area.height()) / 2;
		RectF oval = new RectF(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius,
				area.centerY() + radius);
		float start = -90f;
		for (int i = 0; i < dataSource.size(); i++) {
			PieData data = dataSource.get(i);
			float sweep = (float) (data.getPercentage() * 360 / total);
			paint.setColor(data.getSliceColor());
			canvas.drawArc(oval, start, sweep, true, paint);
			if (showFocus && focusRecord != null && focusRecord.getDataID() == i) {
				canvas.drawArc(oval, start, sweep, true, focusPaint);
			}
			start += sweep;
		}
		return true;
	}
}
