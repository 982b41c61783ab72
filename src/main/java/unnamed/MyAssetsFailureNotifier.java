/*
 * Runnable for a failed assets load: it puts the activity into its try-again state first, then
 * shows the Result's message through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.HBMyAssestsActivity;

public class MyAssetsFailureNotifier implements Runnable {
	
	final HBMyAssestsActivity activity;
	
	final Result result;
	
	public MyAssetsFailureNotifier(HBMyAssestsActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		HBMyAssestsActivity.showTryAgain(activity);
		activity.fail(result.getMsg(activity.mContext));
	}

}
