/*
 * Fetches the banner list from Wallet on a background executor and hands it to the financial
 * fragment; a WalletException is reported through the fragment's failure callback instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.ui.HBFinancialFragment;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class LoadBannerTask extends BackgroundExecutor.Task {
    final HBFinancialFragment fragment;

    public LoadBannerTask(HBFinancialFragment fragment, String taskName, int taskFlag, String taskGroup) {
        super(taskName, taskFlag, taskGroup);
        this.fragment = fragment;
    }

    public void execute() {
        try {
            Wallet wallet = Wallet.getInstance(fragment.mContext);
            QueryResult banners = wallet.GetBannerList(new PlansSet.GetBannerListParam());
            // Type code "0" marks a banner result; PlanCategoryResultRunnable and
            // DispatchResultRunnable use the same code to choose the banner path.
            HBFinancialFragment.onDataLoadedOf(fragment, banners, "0");
        } catch (WalletException e) {
            HBFinancialFragment.onLoadFailedOf(fragment, e.getResult(), "0");
        }

    }
}
