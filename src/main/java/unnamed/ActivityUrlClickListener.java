/*
 * Opens the plan's activity page on click. The title comes from the add_interest_controduce
 * string, and the address is read from the held Plan each time the view is clicked, not when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

public class ActivityUrlClickListener implements View.OnClickListener {
    final HBFinanceDetailActivity activity;
    final Plan plan;

    public ActivityUrlClickListener(HBFinanceDetailActivity hBFinanceDetailActivity, Plan plan) {
        this.activity = hBFinanceDetailActivity;
        this.plan = plan;
    }

    @Override
    public void onClick(View view) {
        this.activity.showWebPage(this.activity.getString(R.string.add_interest_controduce), this.plan.getActivityUrl());
    }
}
