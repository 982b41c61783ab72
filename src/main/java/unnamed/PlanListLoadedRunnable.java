/*
 * Closes the purchase activity's progress dialog and passes the plan list from a loaded result to
 * dispatchPlans.
 */
package unnamed;

import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

public class PlanListLoadedRunnable implements Runnable {
    final HBPurchaseActivity activity;
    final QueryResultPlanDetailList list;

    public PlanListLoadedRunnable(HBPurchaseActivity activity,
                                     QueryResultPlanDetailList list) {
        this.activity = activity;
        this.list = list;
    }

    public void run() {
        HBPurchaseActivity.getProgressDialog(activity).dismiss();
        // list must not be null; its plan list is read only when this runs.
        HBPurchaseActivity.dispatchPlans(activity, list.getPlanList());
    }
}
