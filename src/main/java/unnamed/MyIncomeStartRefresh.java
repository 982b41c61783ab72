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
		HBMyIncomeActivity.getPullRefreshScrollView(activity).startRefreshing();
	}

}
