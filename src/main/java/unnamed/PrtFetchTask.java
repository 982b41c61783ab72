/*
 * Executor task that runs the activity's fetchTask and then clears its refreshing flag. The reset
 * follows fetchTask directly, so it happens only after a normal return.
 */
package unnamed;

import com.valdafen.houbankfinance.base.BasePrtActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * 拉取数据
 */
public class PrtFetchTask extends Task {
	// activity
	final BasePrtActivity activity;

	public PrtFetchTask(final BasePrtActivity activity, String id, int priority, String key) {
		super(id, priority, key);
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.fetchTask();
		BasePrtActivity.setRefreshing(activity, false);
	}

}
