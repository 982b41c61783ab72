/*
 * City picker callback for the card screen. It records the chosen city on HBCardActivity, then
 * runs onBankOrCityChanged before onInputChanged, the same order BankSelectListener uses.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.City;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.views.HBDoubleSpinner;

public class CitySelectListener
        implements HBDoubleSpinner.OnSelectCityClickListener {
    final HBCardActivity activity;

    public CitySelectListener(HBCardActivity activity) {
        this.activity = activity;
    }

    public void onSelectCityClick(City city) {
        HBCardActivity.setSelectedCity(this.activity, city);
        HBCardActivity.onBankOrCityChanged(this.activity);
        HBCardActivity.onInputChanged(this.activity);
    }
}
