/*
 * Runnable that applies a fetched plan list to the regular list screen. It first resets the list
 * chrome, then replaces the adapter's contents.
 */
package unnamed;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.ui.finance.HBRegularListActivity;

public class PlanListLoadSuccessTask implements Runnable{
	private final HBRegularListActivity activity;
	private final QueryResultPlanDetailList planList;
	
	public PlanListLoadSuccessTask(HBRegularListActivity activity, QueryResultPlanDetailList planList){
		this.activity = activity;
		this.planList = planList;
	}
	
	@Override
	public void run() {
		// Pull mode, the empty view and the footer are reset before the data is examined, so a
		// previous failure or empty state does not linger.
		HBRegularListActivity.getPullToRefreshListView(activity).setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		HBRegularListActivity.getEmptyView(activity).setVisibility(View.GONE);
		HBRegularListActivity.getListView(activity).removeFooterView(HBRegularListActivity.getFooterView(activity));
		HBRegularListActivity.getPullToRefreshListView(activity).onRefreshComplete();
		// A null result leaves the old rows in place. A null or empty inner list clears the rows,
		// shows the empty view and reports no_regular_plan.
		if (planList != null) {
			HBRegularListActivity.getRegularAdapter(activity).clear();
			if (planList.getPlanList() != null && planList.getPlanList().size() > 0) {
				HBRegularListActivity.getRegularAdapter(activity).addAll(planList.getPlanList());
			} else {
				HBRegularListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
				activity.fail(R.string.no_regular_plan);
			}
		}
	}

}
