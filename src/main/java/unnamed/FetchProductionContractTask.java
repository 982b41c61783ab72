/*
 * Background task that fetches the service contract for the purchase activity's selected plan. It
 * hands back the contract, or on failure the exception's result.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.entity.ProductionContractResult;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class FetchProductionContractTask extends BackgroundExecutor.Task {
    final HBPurchaseActivity activity;

    public FetchProductionContractTask(HBPurchaseActivity activity, String id, int what, String serial) {
        super(id, what, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            // Needs a selected plan, because getPlan is read here. It is read when the task runs,
            // not when it is created, so the contract belongs to the plan selected at that moment.
            PlansSet.ProductionContractParam param = new PlansSet.ProductionContractParam(
                    HBPurchaseActivity.getPlan(activity).getPlanId());
            ProductionContractResult contract = Wallet.getInstance(activity.mContext)
                    .GetProductionContract(param);
            HBPurchaseActivity.dispatchContract(activity, contract);
        } catch (WalletException e) {
            // On failure the exception's result goes to dispatchContractError.
            HBPurchaseActivity.dispatchContractError(activity, e.getResult());
        }
    }
}
