/*
 * Requests the production contract with the fixed parameter "120" and passes the response to
 * handleContract on the purchase activity.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet.ProductionContractParam;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * Background task loading the product contract. A failure's Result goes to handleContractError.
 */
public class ProductionContractTask extends Task {
	final HBImmediateAccessPurchaseActivity activity;

	public ProductionContractTask(HBImmediateAccessPurchaseActivity activity, String id,
			int delay, String msg) {
		super(id, delay, msg);
		this.activity = activity;
	}

	public void execute() {
		try {
			HBImmediateAccessPurchaseActivity.handleContract(activity,
					Wallet.getInstance(activity.mContext).GetProductionContract(
							new ProductionContractParam("120")));
		} catch (WalletException e) {
			// Only the Result inside the exception travels on, so handleContractError never
			// receives the exception object itself.
			HBImmediateAccessPurchaseActivity.handleContractError(activity, e.getResult());
		}
	}
}
