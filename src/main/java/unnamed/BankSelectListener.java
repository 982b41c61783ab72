/*
 * Bank picker callback for the card screen. It records the chosen bank on HBCardActivity, then
 * calls onBankOrCityChanged before onInputChanged, the same order CitySelectListener uses for a
 * city.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.Bank;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.views.HBSpinner;

public class BankSelectListener
        implements HBSpinner.OnSelectBankClickListener {
    final HBCardActivity activity;

    public BankSelectListener(HBCardActivity activity) {
        this.activity = activity;
    }

    public void onSelectBankClick(Bank bank) {
        HBCardActivity.setSelectedBank(this.activity, bank);
        HBCardActivity.onBankOrCityChanged(this.activity);
        HBCardActivity.onInputChanged(this.activity);
    }
}
