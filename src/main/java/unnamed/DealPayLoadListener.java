/*
 * Bridges BaseSlideFragment's OnLoadListener callback to the payment fragment: each
 * setOnLoadListener call makes the fragment fetch data.
 */
package unnamed;

import com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener;
import com.valdafen.houbankfinance.ui.account.deal.DealPayFragment;

public class DealPayLoadListener implements OnLoadListener {
	public DealPayLoadListener(DealPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void setOnLoadListener() {
		fragment.fetchData();
	}

	final DealPayFragment fragment;
}
