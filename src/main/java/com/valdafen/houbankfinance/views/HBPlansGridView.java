/*
 * A horizontal row of tabs, one per plan, each taking an equal share of the width. setViews stores
 * the plans, adds one tab per plan, and highlights the first; each tab's click listener receives
 * the tab's index and plan. resetViewState restyles every tab as before, at, or after the chosen
 * index. The chose listener is read from outside through the static accessor.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.Plan;

import java.util.List;

import unnamed.PlanClickListener;

/**
 * 计划选项栏
 * 
 */
public class HBPlansGridView extends LinearLayout {

	private Context context;

	private List<Plan> plans;

	public HBPlansGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		setOrientation(HORIZONTAL);
	}

	/**
	 * 设置数据.
	 * 
	 * @param plans
	 *            视图数据.
	 */
	public void setViews(List<Plan> plans) {
		this.plans = plans;
		// Tabs are built only for two or more plans; with null, an empty list or one plan, no tabs
		// are added, but the list is still stored.
		if (null != plans && plans.size() > 1) {
			int length = plans.size();
			for (int i = 0; i < length; i++) {
				// New tabs are added after any existing children, so calling setViews again adds a
				// second set.
				this.addView(createPlanView(plans.get(i), i));
			}
			resetViewState(0);
		}
	}

	public List<Plan> getmPlanlist() {
		return plans;
	}

	/**
	 * 创建计划视图.
	 */
	private View createPlanView(Plan plan, int index) {
		// Inflated without a parent, so layout params are set explicitly below.
		View view = inflate(context, R.layout.item_view_plan, null);
		TextView title = (TextView) view.findViewById(R.id.plan_item_title);
		// The title is the formatted string resource filled with the plan's base lock period.
		title.setText(context.getString(R.string.invest_item_active, plan.getBaseLockPeriod()));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Every tab has weight 1, so the tabs share the row equally.
		params.weight = 1.0f;
		view.setLayoutParams(params);
		view.setOnClickListener(new PlanClickListener(this, index, plan));
		return view;
	}

	/**
	 * tab切换监听器.
	 */
	public interface onChoseListener {
		/**
		 * 设置tab选项卡.
		 * 
		 * @param plan
		 *            计划.
		 */
		void tabSwitch(Plan plan);
	}

	private onChoseListener choseListener;

	// 供点击监听器类访问
	public static onChoseListener getChoseListener(HBPlansGridView view) {
		return view.choseListener;
	}

	public void setChoseListener(onChoseListener choseListener) {
		this.choseListener = choseListener;
	}

	/**
	 * 设置是否可用状态，根据递增原则
	 * 
	 * @param index
	 */
	public void resetViewState(int index) {
		// For example, with three tabs and index 1, tab 0 gets the left shape, tab 1 the centre
		// shape with border-coloured text, and tab 2 the right shape. Tabs before the index have
		// both lines in the border colour, the chosen tab only its first, and later tabs neither.
		// An index past the end styles every tab as "before"; a negative index styles every tab as
		// "after".
		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			if (i < index) {
				getChildAt(i).findViewById(R.id.plan_item_layout).setBackgroundDrawable(
						getResources().getDrawable(R.drawable.shape_plan_left));
				((TextView) getChildAt(i).findViewById(R.id.plan_item_title)).setTextColor(getResources().getColor(
						R.color.whilte_item_text));
				getChildAt(i).findViewById(R.id.plan_line_one).setBackgroundResource(R.color.arc_border_color);
				getChildAt(i).findViewById(R.id.plan_line_two).setBackgroundResource(R.color.arc_border_color);
			} else if (i == index) {
				getChildAt(i).findViewById(R.id.plan_item_layout).setBackgroundDrawable(
						getResources().getDrawable(R.drawable.shape_plan_center));
				((TextView) getChildAt(i).findViewById(R.id.plan_item_title)).setTextColor(getResources().getColor(
						R.color.arc_border_color));
				getChildAt(i).findViewById(R.id.plan_line_one).setBackgroundResource(R.color.arc_border_color);
				getChildAt(i).findViewById(R.id.plan_line_two).setBackgroundResource(R.color.whilte_item_text);
			} else if (i > index) {
				getChildAt(i).findViewById(R.id.plan_item_layout).setBackgroundDrawable(
						getResources().getDrawable(R.drawable.shape_plan_right));
				((TextView) getChildAt(i).findViewById(R.id.plan_item_title)).setTextColor(getResources().getColor(
						R.color.whilte_item_text));
				getChildAt(i).findViewById(R.id.plan_line_one).setBackgroundResource(R.color.whilte_item_text);
				getChildAt(i).findViewById(R.id.plan_line_two).setBackgroundResource(R.color.whilte_item_text);
			}
		}
	}
}
