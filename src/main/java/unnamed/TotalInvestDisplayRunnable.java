/*
 * Shows the total invested amount formatted as money and then ends the account screen's
 * pull-to-refresh.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.TotalInvestAmount;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

/**
 * 显示总投资额.
 */
public class TotalInvestDisplayRunnable implements Runnable {
    final HBMeFragment fragment;
    final TotalInvestAmount amount;

    public TotalInvestDisplayRunnable(HBMeFragment fragment, TotalInvestAmount amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    public void run() {
        HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_total_asserts).text(FormatUtil.getFormateMoney(this.amount.getTotalInvestAmount()));
        // This amount is the last of the three figures LoadAccountDataTask requests, so its
        // display closes the refresh indicator after a successful load.
        HBMeFragment.getScrollView(this.fragment).onRefreshComplete();
    }
}
