package unnamed;

import com.valdafen.houbankfinance.ui.account.HBMyTotalAssestsActivity;

/**
 * Puts the total assets scroll view into the refreshing state.
 */
public class MyTotalAssetsStartRefresh implements Runnable {

	final HBMyTotalAssestsActivity activity;

	public MyTotalAssetsStartRefresh(HBMyTotalAssestsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HBMyTotalAssestsActivity.getPullRefreshScrollView(activity).startRefreshing();
	}

}
