/*
 * Background task that loads plan data for HBFinanceDetailActivity. The activity's finance type
 * chooses between two wallet queries, both keyed by its category id, and each answer goes to its
 * own dispatch method. A WalletException from either query goes to dispatchResult.
 */
package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetPlansByKindParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetRegularPlanByIdParam;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class LoadPlansTask extends BackgroundExecutor.Task {
    final HBFinanceDetailActivity activity;

    public LoadPlansTask(HBFinanceDetailActivity hBFinanceDetailActivity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = hBFinanceDetailActivity;
    }

    @Override
    public void execute() {
        try {
            // An empty or null finance type makes no request, so the activity receives no dispatch
            // at all.
            if (!TextUtils.isEmpty(HBFinanceDetailActivity.getFinanceType(this.activity))) {
                // Type "3" loads all plans of the category and answers through
                // dispatchPlanDetailList. Any other type, for example "1", loads one regular plan
                // by category id and the plan id from the intent, and answers through
                // dispatchPlanDetailRefresh.
                if (HBFinanceDetailActivity.getFinanceType(this.activity).equals("3")) {
                    HBFinanceDetailActivity.dispatchPlanDetailList(this.activity, Wallet.getInstance(this.activity.mContext).GetPlansByKindParam(new GetPlansByKindParam(HBFinanceDetailActivity.getCategoryId(this.activity))));
                    return;
                } else {
                    HBFinanceDetailActivity.dispatchPlanDetailRefresh(this.activity, Wallet.getInstance(this.activity.mContext).GetRegularFinceByIdParam(new GetRegularPlanByIdParam(HBFinanceDetailActivity.getCategoryId(this.activity), HBFinanceDetailActivity.getIntentPlanId(this.activity))));
                    return;
                }
            }
            return;
        } catch (WalletException e) {
            HBFinanceDetailActivity.dispatchResult(this.activity, e.getResult());
            return;
        }
    }
}
