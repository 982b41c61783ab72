package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.deal.DealPayFragment;

/**
 * Click handler for the retry footer that fetches the pay list again.
 */
public class DealPayRefreshListener implements View.OnClickListener {
	public DealPayRefreshListener(DealPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.fetchData();
	}

	final DealPayFragment fragment;
}
