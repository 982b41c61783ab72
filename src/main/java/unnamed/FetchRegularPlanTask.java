package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

/**
 * Loads the plan by the category id and plan id from the launching intent and stores it on the
 * activity.
 */
public class FetchRegularPlanTask extends BackgroundExecutor.Task {
    final HBPurchaseActivity activity;

    public FetchRegularPlanTask(HBPurchaseActivity activity, String id, int what, String serial) {
        super(id, what, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            // Both ids come from intent extras. A missing extra is passed on as null.
            Plan plan = Wallet.getInstance(activity.mContext)
                    .GetRegularFinceByIdParam(
                            new PlansSet.GetRegularPlanByIdParam(
                                    activity.getIntent().getStringExtra("INTENT_CATEGORY_ID"),
                                    activity.getIntent().getStringExtra("planId")));
            HBPurchaseActivity.setPlan(activity, plan);
        } catch (WalletException e) {
            // On failure only the result is dispatched, and the stored plan is left as it was.
            HBPurchaseActivity.dispatchResult(activity, e.getResult());
        }
    }
}
