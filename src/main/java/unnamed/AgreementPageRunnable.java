/*
 * Runnable that dismisses the purchase screen's progress dialog and then opens the service
 * agreement page, using the agreement name and URL from the given contract result.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.ProductionContractResult;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;

public class AgreementPageRunnable implements Runnable {
	final HBImmediateAccessPurchaseActivity activity;
	final ProductionContractResult contract;

	public AgreementPageRunnable(HBImmediateAccessPurchaseActivity activity,
			ProductionContractResult contract) {
		this.activity = activity;
		this.contract = contract;
	}

	public void run() {
		HBImmediateAccessPurchaseActivity.getProgressDialog(activity).dismiss();
		activity.showWebPage(contract.getSerAgreementName(),
				contract.getSerAgreementUrl());
	}
}
