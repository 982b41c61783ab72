/*
 * A click handler that retries the income-list load by calling the fragment's fetchData directly.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.deal.DealIncomeFragment;

public class DealIncomeRetryListener implements View.OnClickListener {
	public DealIncomeRetryListener(DealIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.fetchData();
	}

	final DealIncomeFragment fragment;
}
