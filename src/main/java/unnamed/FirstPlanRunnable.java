/*
 * Shows the first plan of a plan-list query on HBFinanceDetailActivity and enables the purchase
 * button.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

public class FirstPlanRunnable implements Runnable {
    final HBFinanceDetailActivity activity;
    final QueryResultPlanDetailList list;

    public FirstPlanRunnable(HBFinanceDetailActivity hBFinanceDetailActivity, QueryResultPlanDetailList queryResultPlanDetailList) {
        this.activity = hBFinanceDetailActivity;
        this.list = queryResultPlanDetailList;
    }

    @Override
    public void run() {
        // A null result does nothing at all. A null or empty plan list shows toast_data_null and
        // leaves the purchase button as it was.
        if (this.list != null) {
            if (this.list.getPlanList() == null || this.list.getPlanList().size() <= 0) {
                this.activity.fail(R.string.toast_data_null);
                return;
            }
            // Only index 0 is used. The rest of the list is ignored here, while PlanListRunnable
            // also fills the tabs with it.
            HBFinanceDetailActivity.dispatchPlan(this.activity, (Plan) this.list.getPlanList().get(0));
            HBFinanceDetailActivity.getPurchaseButton(this.activity).setEnabled(true);
        }
    }
}
