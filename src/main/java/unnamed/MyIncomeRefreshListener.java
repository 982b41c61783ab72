/*
 * Pull-to-refresh listener for the income screen's scroll view. It restarts the income load on
 * every pull through the activity's static helpers. The refreshView argument is ignored, so the
 * listener works only on the activity given at construction.
 */
package unnamed;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.valdafen.houbankfinance.ui.account.HBMyIncomeActivity;

public class MyIncomeRefreshListener implements OnRefreshListener<ScrollView> {

	final HBMyIncomeActivity activity;

	public MyIncomeRefreshListener(HBMyIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// cancelIncomeRequests always runs before fetchData starts a new load.
		HBMyIncomeActivity.cancelIncomeRequests(activity);
		HBMyIncomeActivity.fetchData(activity);
	}

}
