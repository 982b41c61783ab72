/*
 * Applies a loaded balance on the recharge screen. It closes the progress dialog, stores the
 * balance as a double, shows it formatted in the amount text view and recomputes the total.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class RechargeBalanceRunnable implements Runnable {
    final HBRechargeActivity activity;
    final BalanceMoney money;

    public RechargeBalanceRunnable(HBRechargeActivity activity, BalanceMoney money) {
        this.activity = activity;
        this.money = money;
    }

    public void run() {
        HBRechargeActivity.getProgressDialog(activity).dismiss();
        HBRechargeActivity.setBalance(activity, Double.valueOf(money.getBalanceMoney()));
        // The text view shows the raw balance value formatted by FormatUtil, not the parsed double
        // stored above.
        HBRechargeActivity.getQuery(activity).id(R.id.tvAmount).text(FormatUtil.getFormateMoney(money.getBalanceMoney()));
        // Runs after setBalance so the total uses the new balance.
        HBRechargeActivity.updateTotal(activity);
    }
}
