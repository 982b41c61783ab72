/*
 * Fills the bank spinner of HBCardActivity from a bank query, or shows toast_get_banks_error when
 * the list is null or empty.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.card.QueryResultBanks;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;

public class BankListRunnable implements Runnable {
    final HBCardActivity activity;
    final QueryResultBanks banks;

    public BankListRunnable(HBCardActivity hBCardActivity, QueryResultBanks queryResultBanks) {
        this.activity = hBCardActivity;
        this.banks = queryResultBanks;
    }

    @Override
    public void run() {
        if (this.banks.getBankList() == null || this.banks.getBankList().size() <= 0) {
            this.activity.fail(R.string.toast_get_banks_error);
        } else {
            HBCardActivity.getBankSpinner(this.activity).setDatas(this.banks.getBankList());
        }
        // Province and city are requested in both cases, so a failed bank list does not stop the
        // city data from loading.
        HBCardActivity.callRequestProvinceCity(this.activity);
    }
}
