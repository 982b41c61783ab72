package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanDetailList;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

/**
 * Loads the plans by the category id and plan id from the launching intent and posts them to the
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
            QueryResultPlanDetailList plans = Wallet.getInstance(activity.mContext)
                    .GetRegularFinceByIdParam(
                            new PlansSet.GetRegularPlanByIdParam(
                                    activity.getIntent().getStringExtra("INTENT_CATEGORY_ID"),
                                    activity.getIntent().getStringExtra("planId")));
            HBPurchaseActivity.callPostPlanList(activity, plans);
        } catch (WalletException e) {
            // On failure only the result is dispatched, and the stored plans are left as they were.
            HBPurchaseActivity.dispatchResult(activity, e.getResult());
        }
    }
}
