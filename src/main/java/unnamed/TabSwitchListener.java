/*
 * Forwards each tab switch of an HBSwitchTabView to dispatchPlan, the same entry point that
 * FirstPlanRunnable and PlanListRunnable use to show a plan.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;
import com.valdafen.houbankfinance.views.HBSwitchTabView;

public class TabSwitchListener implements HBSwitchTabView.OnTabSwitchListener {
    final HBFinanceDetailActivity activity;

    public TabSwitchListener(HBFinanceDetailActivity hBFinanceDetailActivity) {
        this.activity = hBFinanceDetailActivity;
    }

    @Override
    public void tabSwitch(Plan plan) {
        HBFinanceDetailActivity.dispatchPlan(this.activity, plan);
    }
}
