/*
 * Stand-in for the XCL-Charts library (org.xclcharts), which no package registry serves.
 * A pie slice that a tap hit.
 */
package org.xclcharts.event.click;

public class ArcPosition {

	private int dataID;

	public ArcPosition(int dataID) {
		this.dataID = dataID;
	}

	/** Index of the slice in the chart's data source. */
	public int getDataID() {
		return dataID;
	}
}
