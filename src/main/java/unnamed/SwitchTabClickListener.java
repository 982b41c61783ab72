/*
 * Handles a click on one tab of an HBSwitchTabView. The view's selected index stops a repeat click
 * early. Otherwise the old selection is cleared and moved to this tab before the listener, if set,
 * gets this tab's plan.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.views.HBSwitchTabView;

/**
 * 切换Tab：点中已选中的Tab不做任何事；否则移动选中状态并把该Tab的计划交给监听器.
 */
public class SwitchTabClickListener implements View.OnClickListener {
	final HBSwitchTabView tabView;
	final int index;
	final Plan plan;

	public SwitchTabClickListener(HBSwitchTabView tabView, int index, Plan plan) {
		this.tabView = tabView;
		this.index = index;
		this.plan = plan;
	}

	@Override
	public void onClick(View v) {
		if (HBSwitchTabView.getSelectedIndex(tabView) == index) {
			return;
		}
		HBSwitchTabView.clearTabSelection(tabView);
		HBSwitchTabView.setTabSelectBy(tabView, index);
		// Storing the index here lets the check at the top of onClick ignore the next click on
		// this tab.
		HBSwitchTabView.setSelectedIndex(tabView, index);
		if (HBSwitchTabView.getListener(tabView) != null) {
			HBSwitchTabView.getListener(tabView).tabSwitch(plan);
		}
	}
}
