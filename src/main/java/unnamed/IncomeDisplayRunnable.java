/*
 * Shows the accumulated income once it is loaded. An empty or non-positive amount is written as
 * "0.00" straight away. Otherwise the amount is stored on the fragment, a per-tick step is
 * computed from it, and the fragment's income counter runnable is posted to count the figure
 * upward. The counter reads the stored amount and step back from the fragment, so both are set
 * before it is posted.
 */
package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.AccumulatedIncome;
import com.valdafen.houbankfinance.ui.HBMeFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 累计收益显示.
 */
public class IncomeDisplayRunnable implements Runnable {
    final HBMeFragment fragment;
    final AccumulatedIncome income;

    public IncomeDisplayRunnable(HBMeFragment fragment, AccumulatedIncome income) {
        this.fragment = fragment;
        this.income = income;
    }

    public void run() {
        // Empty or null income text shows zero without changing the stored amount or starting the
        // counter.
        if(TextUtils.isEmpty(this.income.getIncomeAmount())) {
            HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_total_income).text("0.00");
        } else {
            // Text that is not a number makes Double.valueOf throw NumberFormatException.
            HBMeFragment.setAccumulatedAmount(this.fragment, Double.valueOf(this.income.getIncomeAmount()).doubleValue());
            if(HBMeFragment.getAccumulatedAmount(this.fragment) > 0.0D) {
                // Locale.US symbols keep the decimal separator a dot, so the formatted step parses
                // back with Double.valueOf.
                DecimalFormat format = new DecimalFormat("###.00", new DecimalFormatSymbols(Locale.US));
                // Step = amount / tick count, rounded to two decimals by the "###.00"
                // pattern. For example, 100 / 3 = 33.333 becomes 33.33.
                double step = Double.valueOf(format.format(HBMeFragment.getAccumulatedAmount(this.fragment) / HBMeFragment.getCountTicks(this.fragment))).doubleValue();
                HBMeFragment.setCountStep(this.fragment, step);
                // The first tick runs after getCountInterval ms.
                HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_total_income).getView().postDelayed(HBMeFragment.getIncomeCounter(this.fragment), HBMeFragment.getCountInterval(this.fragment));
            } else {
                // A zero or negative amount shows "0.00" and no counting runs.
                HBMeFragment.getQuery(this.fragment).id(R.id.tv_account_total_income).text("0.00");
            }
        }

    }
}
