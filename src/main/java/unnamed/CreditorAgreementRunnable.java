/*
 * A Runnable that closes the detail screen's progress dialog and then shows the agreement text
 * from a fetched ContractResult under the view-contract title.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;

public class CreditorAgreementRunnable implements Runnable {
	public CreditorAgreementRunnable(CreditorDetailActivity activity,
			ContractResult result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		// The dialog is dismissed first so the request's spinner does not stay over the web
		// content.
		CreditorDetailActivity.getProgressDialog(activity).dismiss();
		activity.showWebContent(activity.getString(R.string.view_contract), result.getAgreement());
	}

	final CreditorDetailActivity activity;
	final ContractResult result;
}
