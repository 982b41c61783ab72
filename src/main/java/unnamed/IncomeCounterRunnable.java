package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

/**
 * 收入计数.
 */
public class IncomeCounterRunnable implements Runnable {
    final HBMeFragment fragment;

    public IncomeCounterRunnable(HBMeFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // Stops after getCountTicks ticks or once the running total reaches the target. The
        // exact accumulated amount is then shown, so a rounded step cannot leave the final figure
        // off.
        if(HBMeFragment.getTickIndex(this.fragment) == HBMeFragment.getCountTicks(this.fragment) || HBMeFragment.getCountedIncome(this.fragment) >= HBMeFragment.getAccumulatedAmount(this.fragment)) {
            HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_total_income).text(FormatUtil.getFormateMoney(String.valueOf(HBMeFragment.getAccumulatedAmount(this.fragment))));
            HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_total_income).getView().removeCallbacks(HBMeFragment.getIncomeCounter(this.fragment));
            // Both counters reset, so the next run starts from zero.
            HBMeFragment.setTickIndex(this.fragment, 0);
            HBMeFragment.setCountedIncome(this.fragment, 0.0D);
        } else {
            // Each tick adds the per-tick step; for example, 100.00 over a threshold of 20 gives
            // 5.00 per tick.
            HBMeFragment.setCountedIncome(this.fragment, HBMeFragment.getCountedIncome(this.fragment) + HBMeFragment.getCountStep(this.fragment));
            HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_total_income).text(FormatUtil.getFormateMoney(String.valueOf(HBMeFragment.getCountedIncome(this.fragment))));
            // getCountInterval is the delay in milliseconds before the next tick.
            HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_total_income).getView().postDelayed(HBMeFragment.getIncomeCounter(this.fragment), HBMeFragment.getCountInterval(this.fragment));
            HBMeFragment.nextTickIndex(this.fragment);
        }

    }
}
