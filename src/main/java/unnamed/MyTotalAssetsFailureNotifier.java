/*
 * Runnable for a failed total-assets load that ends the pull-to-refresh before passing the
 * Result's message, built with the activity's context, to fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBMyTotalAssestsActivity;

public class MyTotalAssetsFailureNotifier implements Runnable {

	final HBMyTotalAssestsActivity activity;

	final Result result;

	public MyTotalAssetsFailureNotifier(HBMyTotalAssestsActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		HBMyTotalAssestsActivity.getPullRefreshScrollView(activity).onRefreshComplete();
		activity.fail(result.getMsg(activity.mContext));
	}

}
