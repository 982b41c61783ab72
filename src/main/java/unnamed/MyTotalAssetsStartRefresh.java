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
		// The served pull-to-refresh library has no startRefreshing(): setRefreshing() shows the
		// refreshing state without calling the refresh listener, so the first load is started here.
		HBMyTotalAssestsActivity.getPullRefreshScrollView(activity).setRefreshing();
		HBMyTotalAssestsActivity.fetchData(activity);
	}

}
