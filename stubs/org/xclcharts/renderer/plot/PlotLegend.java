/*
 * Stand-in for the XCL-Charts library (org.xclcharts), which no package registry serves.
 * Legend settings; this stand-in keeps them but draws no legend.
 */
package org.xclcharts.renderer.plot;

import org.xclcharts.renderer.XEnum;

public class PlotLegend {

	private boolean visible;
	private boolean boxVisible;
	private XEnum.HorizontalAlign horizontalAlign;
	private XEnum.VerticalAlign verticalAlign;

	public void show() {
		visible = true;
	}

	public void showBox() {
		boxVisible = true;
	}

	public void setHorizontalAlign(XEnum.HorizontalAlign align) {
		horizontalAlign = align;
	}

	public void setVerticalAlign(XEnum.VerticalAlign align) {
		verticalAlign = align;
	}
}
