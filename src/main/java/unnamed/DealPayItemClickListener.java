package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.ui.account.deal.DealPayFragment;

/**
 * Row click listener for the pay list. Tapping a row has no effect.
 */
public class DealPayItemClickListener implements AdapterView.OnItemClickListener {
	public DealPayItemClickListener(DealPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	final DealPayFragment fragment;
}
