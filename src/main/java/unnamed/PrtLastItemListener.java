/*
 * When the last list item becomes visible, requests more data from the activity's load listener.
 * This happens only if a listener is set, no refresh is running and refreshing is enabled, and the
 * && chain stops at the first failed check.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.valdafen.houbankfinance.base.BasePrtActivity;

/**
 * the last item is visible
 */
public class PrtLastItemListener implements OnLastItemVisibleListener {
	// activity
	final BasePrtActivity activity;

	public PrtLastItemListener(final BasePrtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
		// 触发load更多事件 && 不能处于刷新状态 && 可以刷新
		if (BasePrtActivity.getLoadListener(activity) != null
				&& !BasePrtActivity.isRefreshing(activity)
				&& BasePrtActivity.isRefreshable(activity)) {
			BasePrtActivity.getLoadListener(activity).setOnLoadListener();
		}
	}

}
