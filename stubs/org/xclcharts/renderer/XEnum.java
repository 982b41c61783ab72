/*
 * Stand-in for the XCL-Charts library (org.xclcharts), which no package registry serves.
 * Only the members that the app calls; see stubs/org/xclcharts/view/ChartView.java.
 */
package org.xclcharts.renderer;

public class XEnum {

	public enum SliceLabelStyle {
		INSIDE, BROKENLINE
	}

	public enum LabelLinePoint {
		END
	}

	public enum HorizontalAlign {
		CENTER
	}

	public enum VerticalAlign {
		BOTTOM
	}
}
