/*
 * Pull-to-refresh callback for the regular plan list. It requests plans only when no load is
 * running, and unlike the click listener it does not change the footer first.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.valdafen.houbankfinance.ui.finance.HBRegularListActivity;

public class RegularListRefreshListener implements OnRefreshListener<ListView> {
	private final HBRegularListActivity activity;
	
	public RegularListRefreshListener(HBRegularListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!HBRegularListActivity.isLoading(activity))
			HBRegularListActivity.invokeRequestPlans(activity);
	}
}
