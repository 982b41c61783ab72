/*
 * An item click handler for the income list whose onItemClick body is empty, so tapping a row has
 * no effect.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.ui.account.deal.DealIncomeFragment;

public class DealIncomeItemClickListener implements AdapterView.OnItemClickListener {
	public DealIncomeItemClickListener(DealIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	final DealIncomeFragment fragment;
}
