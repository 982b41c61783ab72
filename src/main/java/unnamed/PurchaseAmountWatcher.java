/*
 * Recomputes the purchase figures each time the amount field changes. With a plan selected, it
 * updates the balance, stores the typed amount, and adds the plan's increase rate to its expected
 * rate. It then shows the expected income for the base lock period in red. Without a plan it
 * reports a server time error, and in both cases it refreshes the button state.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.CalculateUntil;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

public class PurchaseAmountWatcher implements TextWatcher {
    final HBPurchaseActivity activity;

    public PurchaseAmountWatcher(HBPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.d("PurchaseActivity2",
                "afterTextChanged s = " + s
                        + " productPlan = "
                        + HBPurchaseActivity.getPlan(activity));
        if (s != null && HBPurchaseActivity.getPlan(activity) != null) {
            activity.calculateBalance(s.toString());
            HBPurchaseActivity.setJoinMoney(activity, s.toString());

            // Example: an expected rate of "5.5" and an increase rate of "0.5" give u = 6.0,
            // passed on as "6.0". A null increase rate leaves u at the expected rate. A rate that
            // is not numeric throws NumberFormatException.
            double u = Double.parseDouble(HBPurchaseActivity.getPlan(activity).getExpectedRate());
            if (HBPurchaseActivity.getPlan(activity).getIncreaseRate() != null)
                u += Double.parseDouble(HBPurchaseActivity.getPlan(activity).getIncreaseRate());

            // The red span runs from index 6 to 6 plus the income's length, so
            // purchase_expect_income must place the amount at offset 6.
            String money = CalculateUntil.calculateIncome(
                    HBPurchaseActivity.getJoinMoney(activity),
                    String.valueOf(u),
                    HBPurchaseActivity.getPlan(activity).getBaseLockPeriod());


            // 处理预期收益
            HBPurchaseActivity.getIncomeView(activity).setText(
                    TextStyleUtil.getColorSpan(
                            activity.getString(R.string.purchase_expect_income,
                                    money), R.color.hb_red,
                            activity.getApplicationContext(), 6, 6 + money.length()));
        } else {
            activity.fail(R.string.server_time_error);
        }
        // Runs after either branch, so every edit updates the button state.
        HBPurchaseActivity.triggerButtonState(activity);
    }
}
