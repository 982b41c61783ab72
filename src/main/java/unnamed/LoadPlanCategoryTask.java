/*
 * Fetches the plan category list from Wallet on a background executor and hands it to the
 * financial fragment; a WalletException is reported through the fragment's failure callback
 * instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanCategoryList;
import com.valdafen.houbankfinance.ui.HBFinancialFragment;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class LoadPlanCategoryTask extends BackgroundExecutor.Task {
    final HBFinancialFragment fragment;

    public LoadPlanCategoryTask(HBFinancialFragment fragment, String taskName, int taskFlag, String taskGroup) {
        super(taskName, taskFlag, taskGroup);
        this.fragment = fragment;
    }

    public void execute() {
        try {
            Wallet wallet = Wallet.getInstance(fragment.mContext);
            QueryResultPlanCategoryList categories = wallet.GetPlanCategoryParam(new PlansSet.GetPlanCategoryParam());
            // Type code "1" marks a plan category result; PlanCategoryResultRunnable casts results
            // with this code to QueryResultPlanCategoryList, so the two must stay paired.
            HBFinancialFragment.onDataLoadedOf(fragment, categories, "1");
        } catch (WalletException e) {
            HBFinancialFragment.onLoadFailedOf(fragment, e.getResult(), "1");
        }

    }
}
