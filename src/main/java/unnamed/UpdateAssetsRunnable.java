package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.MyAssetsResult;
import com.valdafen.houbankfinance.ui.account.MyAssetsActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

/**
 * Applies a successful assets result to the screen.
 */
public class UpdateAssetsRunnable implements Runnable {
    final MyAssetsActivity activity;
    final MyAssetsResult result;

    public UpdateAssetsRunnable(MyAssetsActivity activity, MyAssetsResult result) {
        this.activity = activity;
        this.result = result;
    }

    /**
     * Runs assets view, charts, cash and investment updates in that order. Only then is the total
     * set, as formatted money plus a string suffix.
     */
    @Override
    public void run() {
        MyAssetsActivity.triggerShowContent(this.activity);
        MyAssetsActivity.triggerInitCharts(this.activity);
        MyAssetsActivity.updateCashAssets(this.activity, this.result);
        MyAssetsActivity.handleInvestmentResult(this.activity, this.result);
        MyAssetsActivity.getQuery(this.activity).id(R.id.totalassests).text(FormatUtil.getFormateMoney(String.valueOf(this.result.getAccountTotalAssets())) + this.activity.getString(R.string.unit_yuan));
    }
}
