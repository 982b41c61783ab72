/*
 * Starts the next page load when the pull-to-refresh list reaches its last item. It does so only
 * while hasMore is true and no load is running, so one scroll cannot queue duplicate page
 * requests.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;

public class CreditorListLastItemListener implements
		PullToRefreshBase.OnLastItemVisibleListener {
	public CreditorListLastItemListener(CreditorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLastItemVisible() {
        if(CreditorListActivity.getHasMore(activity) && !CreditorListActivity.isLoading(activity)){
        	CreditorListActivity.loadData(activity);
        }
	}

	final CreditorListActivity activity;
}
