/*
 * Fills the plan tabs of HBFinanceDetailActivity from a plan-list query and shows the first plan.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

import android.view.View;

public class PlanListRunnable implements Runnable {
    final HBFinanceDetailActivity activity;
    final QueryResultPlanDetailList list;

    public PlanListRunnable(HBFinanceDetailActivity hBFinanceDetailActivity, QueryResultPlanDetailList queryResultPlanDetailList) {
        this.activity = hBFinanceDetailActivity;
        this.list = queryResultPlanDetailList;
    }

    @Override
    public void run() {
        if (this.list != null) {
            // A null result does nothing, and a null or empty list shows toast_data_null before
            // any tab is set.
            if (this.list.getPlanList() == null || this.list.getPlanList().size() <= 0) {
                this.activity.fail(R.string.toast_data_null);
                return;
            }
            // The tabs receive the whole list before plan 0 is dispatched and the purchase button
            // is enabled.
            HBFinanceDetailActivity.getTabSwitchView(this.activity).setTabView(this.list.getPlanList());
            HBFinanceDetailActivity.dispatchPlan(this.activity, (Plan) this.list.getPlanList().get(0));
            HBFinanceDetailActivity.getPurchaseButton(this.activity).setEnabled(true);
            // layout_lock becomes visible only when the tab view's isSignle returns false, and
            // nothing here hides it again.
            if (!HBFinanceDetailActivity.getTabSwitchView(this.activity).isSignle()) {
                this.activity.findViewById(R.id.layout_lock).setVisibility(View.VISIBLE);
            }
        }
    }
}
