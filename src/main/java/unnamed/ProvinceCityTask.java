/*
 * Background task that fetches provinces and cities through Wallet.getProvinceAndCity, which takes
 * no parameters. The result goes to onProvinceAndCityLoaded, or a WalletException's Result goes to
 * onProvinceAndCityFailed.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class ProvinceCityTask
        extends BackgroundExecutor.Task {
    final HBCardActivity activity;

    public ProvinceCityTask(HBCardActivity activity, String taskId, int delay, String serial) {
        super(taskId, delay, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            HBCardActivity.onProvinceAndCityLoaded(this.activity, Wallet.getInstance(this.activity.mContext).getProvinceAndCity());
            return;
        } catch (WalletException exception) {
            HBCardActivity.onProvinceAndCityFailed(this.activity, exception.getResult());
        }
    }
}
