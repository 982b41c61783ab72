/*
 * Selects the clicked tab of an HBTabView by clearing the view's selection and then marking this
 * tab's text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.views.HBTabView;

/**
 * Tab点击：只选中被点的Tab，再把它的位置告诉 HBTabView 的监听器.
 */
public class TabClickListener implements View.OnClickListener {
	final HBTabView tabView;
	final int index;
	final TextView tabTextView;

	public TabClickListener(HBTabView tabView, int index, TextView tabTextView) {
		this.tabView = tabView;
		this.index = index;
		this.tabTextView = tabTextView;
	}

	@Override
	public void onClick(View v) {
		HBTabView.clearSelection(tabView);
		tabTextView.setSelected(true);
		// Unlike the switch tabs, clicking the tab that is already selected still reaches the
		// listener.
		if (HBTabView.getCheckedListener(tabView) != null) {
			HBTabView.getCheckedListener(tabView).checked(v, index);
		}
	}
}
