/*
 * Runnable for a failed benefits load that ends the pull-to-refresh on the activity's scroll view,
 * then passes the Result's message, built with the activity's context, to fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;

public class BenefitsFailureNotifier implements Runnable {

	final HBBenefitsActivity activity;
	
	final Result result;

	public BenefitsFailureNotifier(HBBenefitsActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		HBBenefitsActivity.getPullRefreshScrollView(activity).onRefreshComplete();
		activity.fail(result.getMsg(activity.mContext));
	}

}
