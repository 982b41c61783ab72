/*
 * Updates the purchase activity when the user picks another plan in the plans grid.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.views.HBPlansGridView;

public class PlanTabSwitchListener implements HBPlansGridView.onChoseListener {
    final HBPurchaseActivity activity;

    public PlanTabSwitchListener(HBPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void tabSwitch(Plan plan) {
        // The chosen plan is stored first and then read back through getPlan for applyPlan, and
        // the restore-selection flag is cleared before the plan is applied.
        HBPurchaseActivity.setPlan(activity, plan);
        HBPurchaseActivity.setRestoreSelection(activity, false);
        HBPurchaseActivity.applyPlan(activity, HBPurchaseActivity.getPlan(activity));
    }
}
