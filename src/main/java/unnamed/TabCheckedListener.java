/*
 * Turns a tab check into a page change by passing the tab position straight to setCurrentPage, so
 * tab indices and page indices must correspond one to one.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity;
import com.valdafen.houbankfinance.views.HBTabView.OnCheckedListener;

/**
 * tabview按钮监听
 */
public class TabCheckedListener implements OnCheckedListener {
	// 启动activity
	final BaseSlideFragmentActivity activity;

	public TabCheckedListener(final BaseSlideFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void checked(View view, int position) {
		activity.setCurrentPage(position);
	}
}
