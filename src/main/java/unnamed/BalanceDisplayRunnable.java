/*
 * Writes the balance from a loaded BalanceMoney into the fragment's deposit text view, formatted
 * through FormatUtil; the fragment and balance are captured at construction so the update can run
 * later as a Runnable.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

/**
 * 余额显示.
 */
public class BalanceDisplayRunnable implements Runnable {
    final HBMeFragment fragment;
    final BalanceMoney money;

    public BalanceDisplayRunnable(HBMeFragment fragment, BalanceMoney money) {
        this.fragment = fragment;
        this.money = money;
    }

    public void run() {
        HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_denosit).text(FormatUtil.getFormateMoney(this.money.getBalanceMoney()));
    }
}
