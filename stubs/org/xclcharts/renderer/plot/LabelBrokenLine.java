/*
 * Stand-in for the XCL-Charts library (org.xclcharts), which no package registry serves.
 * Settings of a pie label's broken line; this stand-in draws no labels.
 */
package org.xclcharts.renderer.plot;

import org.xclcharts.renderer.XEnum;

public class LabelBrokenLine {

	private XEnum.LabelLinePoint linePointStyle;

	public void setLinePointStyle(XEnum.LabelLinePoint style) {
		linePointStyle = style;
	}
}
