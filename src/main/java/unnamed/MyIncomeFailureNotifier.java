/*
 * Runnable for a failed income load that shows the Result's message through fail first and only
 * then ends the pull-to-refresh on the activity's scroll view.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBMyIncomeActivity;

public class MyIncomeFailureNotifier implements Runnable {

	final HBMyIncomeActivity activity;

	final Result result;

	public MyIncomeFailureNotifier(HBMyIncomeActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.fail(result.getMsg(activity.mContext));
		HBMyIncomeActivity.getPullRefreshScrollView(activity).onRefreshComplete();
	}

}
