/*
 * When the list's last item comes into view, asks the fragment's load listener to load more. This
 * happens only if a listener exists, no refresh is running and refreshing is enabled.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.valdafen.houbankfinance.base.BaseSlideFragment;

/**
 * the last item is visible
 */
public class FragmentLastItemListener implements OnLastItemVisibleListener {
	// fragment
	final BaseSlideFragment fragment;

	public FragmentLastItemListener(final BaseSlideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {
		// 触发load更多事件 && 不能处于刷新状态 && 可以刷新
		if (BaseSlideFragment.getLoadListener(fragment) != null
				&& !BaseSlideFragment.isRefreshing(fragment)
				&& BaseSlideFragment.isRefreshable(fragment)) {
			BaseSlideFragment.getLoadListener(fragment).setOnLoadListener();
		}
	}

}
