/*
 * Executor task that runs the fragment's fetchTask and then clears its refreshing flag.
 */
package unnamed;

import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * 拉取数据
 */
public class FragmentFetchTask extends Task {
	// fragment
	final BaseSlideFragment fragment;

	public FragmentFetchTask(final BaseSlideFragment fragment, String id, int priority, String key) {
		super(id, priority, key);
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		fragment.fetchTask();
		// Runs only after fetchTask returns normally. Until then the flag keeps
		// FragmentLastItemListener from loading more.
		BaseSlideFragment.setRefreshing(fragment, false);
	}

}
