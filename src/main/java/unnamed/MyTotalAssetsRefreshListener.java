/*
 * Pull-to-refresh listener for the total-assets screen's scroll view. Every pull reloads the
 * assets through the activity's static helpers, dropping requests still in flight before the new
 * one starts. The refreshView argument is not read.
 */
package unnamed;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.valdafen.houbankfinance.ui.account.HBMyTotalAssestsActivity;

public class MyTotalAssetsRefreshListener implements OnRefreshListener<ScrollView> {

	final HBMyTotalAssestsActivity activity;

	public MyTotalAssetsRefreshListener(HBMyTotalAssestsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Each pull calls cancelAssetsRequests, and only after that fetchData.
		HBMyTotalAssestsActivity.cancelAssetsRequests(activity);
		HBMyTotalAssestsActivity.fetchData(activity);
	}

}
