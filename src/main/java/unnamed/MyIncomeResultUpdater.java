/*
 * Runnable that shows a fetched MyAccumulatedIncome. It refreshes the time-income and
 * current-income sections and writes the formatted total income into its text view. The
 * pull-to-refresh ends only last, after the screen has been filled.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.MyAccumulatedIncome;
import com.valdafen.houbankfinance.ui.account.HBMyIncomeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class MyIncomeResultUpdater implements Runnable {

	final HBMyIncomeActivity activity;

	final MyAccumulatedIncome income;

	public MyIncomeResultUpdater(HBMyIncomeActivity activity, MyAccumulatedIncome income) {
		this.activity = activity;
		this.income = income;
	}

	@Override
	public void run() {
		activity.refreshTimeIncome(income);
		activity.refreshCurrIncome(income);

		// The total is getTotalIncomeAmount turned into a String with String.valueOf before
		// FormatUtil formats it.
		HBMyIncomeActivity.getAQuery(activity).id(R.id.ami_total_income_tv).text(FormatUtil.getFormateMoney(String.valueOf(income.getTotalIncomeAmount())));

		HBMyIncomeActivity.getPullRefreshScrollView(activity).onRefreshComplete();
	}

}
