/*
 * Closes the progress dialog and passes the loaded contract's service agreement name and URL to
 * showWebPage on the purchase activity.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.ProductionContractResult;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

public class ShowAgreementRunnable implements Runnable {
    final HBPurchaseActivity activity;
    final ProductionContractResult result;

    public ShowAgreementRunnable(HBPurchaseActivity activity,
                                    ProductionContractResult result) {
        this.activity = activity;
        this.result = result;
    }

    public void run() {
        HBPurchaseActivity.getProgressDialog(activity).dismiss();
        activity.showWebPage(result.getSerAgreementName(),
                result.getSerAgreementUrl());
    }
}
