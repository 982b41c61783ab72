/*
 * Applies the province and city list to the card screen. It closes the loading dialog and clears
 * the loading flag. It fills the province-city spinner when the list is present, or reports
 * toast_get_banks_error when it is null.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.card.QueryResultProvinceAndCity;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;

public class ProvinceCityRunnable
        implements Runnable {
    final HBCardActivity activity;
    final QueryResultProvinceAndCity city;

    public ProvinceCityRunnable(HBCardActivity activity, QueryResultProvinceAndCity city) {
        this.activity = activity;
        this.city = city;
    }

    public void run() {
        HBCardActivity.getLoadingDialog(this.activity).dismiss();
        HBCardActivity.setLoading(this.activity, false);
        if (this.city.getList() != null) {
            HBCardActivity.getProvinceCitySpinner(this.activity).setDatas(this.city.getList());
        } else {
            this.activity.fail(R.string.toast_get_banks_error);
        }
        // Runs after either branch, so the province-city view is not left disabled after a failed
        // load.
        HBCardActivity.getProvinceCityView(this.activity).setEnabled(true);
    }
}
