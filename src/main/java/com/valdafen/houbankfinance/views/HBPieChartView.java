/*
 * Shows a pie chart from the XCL-Charts library, with slice labels on bent lines and a legend
 * centred at the bottom. pieDataList is the chart's data source, so chartDataSet fills it and sets
 * the chart up again. On a touch release, triggerClick finds the slice under the finger, marks it
 * as the only selected slice, and draws a focus outline around it.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valdafen.houbankfinance.utils.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.PieChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotLegend;
import org.xclcharts.view.ChartView;

public class HBPieChartView extends ChartView {
	private String logTag = "PieChart02View";
	private PieChart pieChart = new PieChart();
	/**
	 * The same list object is handed to setDataSource, so slices added to it are what the chart
	 * renders.
	 */
	private LinkedList<PieData> pieDataList = new LinkedList<PieData>();
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int lastSelectedIndex = -1;

	public HBPieChartView(Context context) {
		super(context);
		initChart();
	}

	public HBPieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart();
	}

	public HBPieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart();
	}

	private void initChart() {
		setupChart();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 获得图所占范围
		pieChart.setChartRange(w, h);
	}

	/**
	 * 图表初始化
	 */
	private void setupChart() {
		try {
			/* 设置标签显示方式 */
			pieChart.setLabelStyle(XEnum.SliceLabelStyle.BROKENLINE);
			/* 设置标签转折点显示方式 */
			pieChart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.END);
			pieChart.syncLabelColor();
			pieChart.syncLabelPointColor();
			// Padding is left 10 dp, top 10 dp, right 5 dp and bottom 5 dp, converted to pixels
			// for this display.
			int[] ltrb = { DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10),
					DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5) };
			pieChart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);
			pieChart.setDataSource(pieDataList);
			pieChart.hideGradient();
			pieChart.showClikedFocus();
			pieChart.disablePanMode();
			/* 获取图例 */
			PlotLegend legend = pieChart.getPlotLegend();
			legend.show();
			// 设置图例在底部居中显示
			legend.setHorizontalAlign(XEnum.HorizontalAlign.CENTER);
			legend.setVerticalAlign(XEnum.VerticalAlign.BOTTOM);
			legend.showBox();

		} catch (Exception e) {
			Log.e(logTag, e.toString());
		}
	}

	/**
	 * 设置图表数据
	 */
	public void chartDataSet(LinkedList<PieData> pieDataList) {
		// Appends rather than replaces, so repeated calls accumulate slices; setupChart then runs
		// again over the same list.
		for (PieData data : pieDataList) {
			this.pieDataList.add(data);
		}
		initChart();
	}

	@Override
	public void render(Canvas canvas) {
		try {
			pieChart.render(canvas);
		} catch (Exception e) {
			Log.e(logTag, e.toString());
		}
	}

	@Override
	public List<XChart> bindChart() {
		List<XChart> lstChart = new ArrayList<XChart>();
		lstChart.add(pieChart);
		return lstChart;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			triggerClick(event.getX(), event.getY());
		}
		// Returning true keeps this view receiving the rest of the gesture, so the ACTION_UP that
		// triggers a click always arrives.
		return true;
	}

	private void triggerClick(float x, float y) {
		// Clicks are ignored unless the chart has item-click listening turned on.
		if (!pieChart.getListenItemClickStatus())
			return;
		ArcPosition record = pieChart.getPositionRecord(x, y);
		if (null == record)
			return;
		PieData pData = pieDataList.get(record.getDataID());
		// Every slice except the tapped one is deselected; if the tapped slice is already
		// selected, the loop stops there, so slices after it keep their flags.
		for (int i = 0; i < pieDataList.size(); i++) {
			PieData data = pieDataList.get(i);
			if (i == record.getDataID()) {
				if (data.getSelected()) {
					break;
				}
				data.setSelected(true);
			} else {
				data.setSelected(false);
			}
		}
		pieChart.showFocusArc(record, pData.getSelected());
		// The focus outline is a 5 px green stroke at alpha 100 out of 255.
		pieChart.getFocusPaint().setStyle(Paint.Style.STROKE);
		pieChart.getFocusPaint().setStrokeWidth(5);
		pieChart.getFocusPaint().setColor(Color.GREEN);
		pieChart.getFocusPaint().setAlpha(100);
		invalidate();
	}
}
