/*
 * Bridges BaseSlideFragment's OnLoadListener callback to the all-transactions fragment: each
 * setOnLoadListener call makes the fragment fetch data.
 */
package unnamed;

import com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener;
import com.valdafen.houbankfinance.ui.account.deal.DealAllFragment;

public class DealAllLoadListener implements OnLoadListener {
	public DealAllLoadListener(DealAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void setOnLoadListener() {
		fragment.fetchData();
	}

	final DealAllFragment fragment;
}
