/*
 * Applies loaded PrivilegeInfo to the purchase screen. It closes the progress dialog and copies
 * the rate, invest period, amount per unit and minimum buy limit into the activity. It then fills
 * the rate, period and hint views from those stored values and recomputes the income.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.PrivilegeInfo;
import com.valdafen.houbankfinance.ui.account.privilege.HBPurchasePrivilegeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class PrivilegeInfoUpdater implements Runnable {


    private final HBPurchasePrivilegeActivity activity;
    private final PrivilegeInfo info;

    public PrivilegeInfoUpdater(HBPurchasePrivilegeActivity activity, PrivilegeInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        HBPurchasePrivilegeActivity.getProgressDialog(activity).dismiss();
        // The four values are stored on the activity first. The views below read them back through
        // the getters, so they show the new data and not the earlier values.
        HBPurchasePrivilegeActivity.setRateText(activity, info.getRate365Days());
        HBPurchasePrivilegeActivity.setPeriodText(activity, info.getInvestPeriod());
        HBPurchasePrivilegeActivity.setAmountPerUnit(activity, info.getNumberPerUnit());
        HBPurchasePrivilegeActivity.setMinAmount(activity, info.getMinBuyLimit());

        HBPurchasePrivilegeActivity.getRateView(activity).setText(HBPurchasePrivilegeActivity.getRateText(activity));
        HBPurchasePrivilegeActivity.getPeriodView(activity).setText(HBPurchasePrivilegeActivity.getPeriodText(activity));
        // The amount per unit goes to the money formatter with the "#,##0" pattern, and the result
        // is placed into the hint_privilege string.
        HBPurchasePrivilegeActivity.getHintView(activity).setText(activity.getString(R.string.hint_privilege, new Object[]{FormatUtil.getFormateMoney(String.valueOf(HBPurchasePrivilegeActivity.getAmountPerUnit(activity)), "#,##0")}));
        // Income is refreshed last, after the new amount per unit and minimum amount are set.
        HBPurchasePrivilegeActivity.refreshIncome(activity);

    }
}
