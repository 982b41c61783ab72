/*
 * Background task that requests the plans for the activity's category id through Wallet and
 * dispatches the returned list to the activity. If the request throws a WalletException, its
 * Result is dispatched through dispatchResult instead, and no list is dispatched.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetPlansByKindParam;
import com.valdafen.houbankfinance.ui.finance.HBRegularListActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

public class PlansFetchTask extends Task{
	private final HBRegularListActivity activity;
	
	public PlansFetchTask(HBRegularListActivity activity, String title, int what, String message){
		super(title, what, message);
		this.activity = activity;
	}
	
	@Override
	public void execute() {
		try {
			HBRegularListActivity.dispatchPlanDetailList(activity, Wallet.getInstance(activity.mContext).GetPlansByKindParam(new GetPlansByKindParam(HBRegularListActivity.getCategoryId(activity))));
		} catch (WalletException we) {
			HBRegularListActivity.dispatchResult(activity, we.getResult());
		}
	}
}
