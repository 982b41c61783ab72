/*
 * Bridges BaseSlideFragment's OnLoadListener callback to the income fragment: each
 * setOnLoadListener call makes the fragment fetch data.
 */
package unnamed;

import com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener;
import com.valdafen.houbankfinance.ui.account.deal.DealIncomeFragment;

public class DealIncomeLoadListener implements OnLoadListener {
	public DealIncomeLoadListener(DealIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void setOnLoadListener() {
		fragment.fetchData();
	}

	final DealIncomeFragment fragment;
}
