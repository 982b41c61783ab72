/*
 * Stand-in for the XCL-Charts library (org.xclcharts), which no package registry serves.
 * One pie slice: its share and colour.
 */
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;

public class PieData {

	private String key;
	private String label;
	private double percentage;
	private int sliceColor;
	private XEnum.SliceLabelStyle labelStyle;
	private int labelColor;
	private boolean selected;

	public PieData(String key, String label, double percentage, int color) {
		this.key = key;
		this.label = label;
		this.percentage = percentage;
		this.sliceColor = color;
	}

	public void setCustLabelStyle(XEnum.SliceLabelStyle style, int color) {
		labelStyle = style;
		labelColor = color;
	}

	public double getPercentage() {
		return percentage;
	}

	public int getSliceColor() {
		return sliceColor;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
