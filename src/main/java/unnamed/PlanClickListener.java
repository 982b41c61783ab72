/*
 * Click handler for one option of the plans grid, holding that option's index and Plan from
 * construction.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.views.HBPlansGridView;

/**
 * 计划选项点击：按位置重设各选项的样式，再把计划交给选择监听器.
 */
public class PlanClickListener implements View.OnClickListener {
	final HBPlansGridView gridView;
	final int index;
	final Plan plan;

	public PlanClickListener(HBPlansGridView gridView, int index, Plan plan) {
		this.gridView = gridView;
		this.index = index;
		this.plan = plan;
	}

	@Override
	public void onClick(View v) {
		gridView.resetViewState(index);
		// The chooser listener is optional; without one, a click only restyles the options.
		if (HBPlansGridView.getChoseListener(gridView) != null) {
			HBPlansGridView.getChoseListener(gridView).tabSwitch(plan);
		}
	}
}
