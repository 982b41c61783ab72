package unnamed;

import com.valdafen.houbankfinance.ui.account.HBMyIncomeActivity;

/**
 * Puts the income scroll view into the refreshing state.
 */
public class MyIncomeStartRefresh implements Runnable {

	final HBMyIncomeActivity activity;

	public MyIncomeStartRefresh(HBMyIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The served pull-to-refresh library has no startRefreshing(): setRefreshing() shows the
		// refreshing state without calling the refresh listener, so the first load is started here.
		HBMyIncomeActivity.getPullRefreshScrollView(activity).setRefreshing();
		HBMyIncomeActivity.fetchData(activity);
	}

}
