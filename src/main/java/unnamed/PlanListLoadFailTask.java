/*
 * Runnable that handles a failed plan list request. It shows the failed footer, stops the
 * pull-to-refresh spinner, and then shows the error message built from the Result with the
 * activity's context.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.finance.HBRegularListActivity;

public class PlanListLoadFailTask implements Runnable{
	private final HBRegularListActivity activity;
	private final Result result;
	
	public PlanListLoadFailTask(HBRegularListActivity activity, Result result){
		this.activity = activity;
		this.result = result;
	}
	
	@Override
	public void run() {
		HBRegularListActivity.invokeShowLoadFailedFooter(activity);
		HBRegularListActivity.getPullToRefreshListView(activity).onRefreshComplete();
		activity.fail(result.getMsg(activity.mContext));
	}

}
