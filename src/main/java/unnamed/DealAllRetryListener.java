/*
 * A click handler that retries the all-transactions load by calling the fragment's fetchData
 * directly.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.deal.DealAllFragment;

public class DealAllRetryListener implements View.OnClickListener {
	public DealAllRetryListener(DealAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.fetchData();
	}

	final DealAllFragment fragment;
}
