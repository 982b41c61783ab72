/*
 * A horizontal strip of tabs built from a list of Plan objects, with one inflated item per plan
 * that shows its base lock period. setTabView must be called to fill it. With a single plan the
 * one tab is still added and marked selected, but the strip is hidden and flagged as single. Each
 * item gets a SwitchTabClickListener holding this view, its index and its plan. That listener
 * reaches selectedIndex, the listener field and the selection helpers through the static
 * accessors. A tab's selected look is set on its tv_tab_item view, and selectedIndex changes only
 * through the static setter.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.Plan;

import java.util.List;

import unnamed.SwitchTabClickListener;

/**
 * 自定义可切换的Tab控件 要求可动态设置Title，并可设置每个Tab点击的监听器
 * 
 */

public class HBSwitchTabView extends LinearLayout {

	public HBSwitchTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	// ---------------------------------memember-----------------------------------

	private int selectedIndex = 0;

	/**
	 * Set by setOnTabSwitchLinstener and read here only through getListener. It stays null if no
	 * listener is registered.
	 */
	private OnTabSwitchListener listener;
	private Context context;
	private boolean single;

	// 供点击监听器类访问
	public static int getSelectedIndex(HBSwitchTabView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(HBSwitchTabView view, int index) {
		view.selectedIndex = index;
	}

	public static void clearTabSelection(HBSwitchTabView view) {
		view.clearTabSelection();
	}

	public static void setTabSelectBy(HBSwitchTabView view, int index) {
		view.setTabSelectBy(index);
	}

	public static OnTabSwitchListener getListener(HBSwitchTabView view) {
		return view.listener;
	}

	// ---------------------------------private method---------------------------

	private void initView() {
		setOrientation(HORIZONTAL);
	}

	/**
	 * 添加子Tab
	 * 
	 * @param list
	 */
	public void setTabView(List<Plan> list) {
		// A null or empty list leaves the view as it is. No children are removed first, so a
		// second call adds its tabs after the existing ones.
		if (list != null && !list.isEmpty()) {
			if (list.size() > 1) {
				int size = list.size();
				for (int i = 0; i < size; i++) {
					addView(createTabView(list.get(i), i));
				}
				setTabSelectBy(0);
				single = false;
			} else {
				addView(createTabView(list.get(0), 0));
				setTabSelectBy(0);
				// One plan needs no switching, so the strip is hidden while its only tab stays
				// selected. isSignle reports this case to callers.
				setVisibility(View.GONE);
				single = true;
			}
		}
	}

	/**
	 * 构造Tab View
	 * 
	 * @param plan
	 * @param index
	 * @return
	 */
	private View createTabView(Plan plan, int index) {
		// Width 0 with weight 1 makes the tabs share the row equally; for example, three plans
		// each get a third of the width.
		LayoutParams textParam = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
		textParam.gravity = Gravity.CENTER_VERTICAL;
		LinearLayout view = (LinearLayout) inflate(context, R.layout.view_switch_tab_item, null);
		view.setLayoutParams(textParam);

		// The selection_line view is hidden on the tab at index 0 and shown on every later tab.
		if (index == 0) {
			view.findViewById(R.id.selection_line).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.selection_line).setVisibility(View.VISIBLE);
		}

		TextView tabTextView = (TextView) view.findViewById(R.id.tv_tab_item);
		// The label is the lock_time string resource, formatted with the plan's base lock period.
		tabTextView.setText(context.getString(R.string.lock_time, plan.getBaseLockPeriod()));
		view.setOnClickListener(new SwitchTabClickListener(this, index, plan));
		return view;
	}

	/**
	 * 清空Tab选中状态
	 */
	private void clearTabSelection() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View wrapLayout = getChildAt(i);
			View tabTV = wrapLayout.findViewById(R.id.tv_tab_item);
			tabTV.setSelected(false);
		}
	}

	/**
	 * 设置Tab选中状态
	 * 
	 * @param index
	 */
	private void setTabSelectBy(int index) {

		int childCount = getChildCount();
		// An out-of-range index is ignored. Other tabs are not cleared here, so callers run
		// clearTabSelection first to keep a single tab selected.
		if (index < 0 || index >= childCount)
			return;
		View wrapLayout = getChildAt(index);
		View tabTV = wrapLayout.findViewById(R.id.tv_tab_item);
		tabTV.setSelected(true);
	}

	/**
	 * 返回是否单只基金
	 * 
	 * @return
	 */
	public boolean isSignle() {
		return single;
	}

	// ---------------------------------public members------------------------------

	public void setOnTabSwitchLinstener(OnTabSwitchListener l) {
		listener = l;
	}

	public interface OnTabSwitchListener {
		public void tabSwitch(Plan plan);
	}

}
