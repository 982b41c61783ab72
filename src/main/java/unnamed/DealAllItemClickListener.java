/*
 * An item click handler for the all-transactions list whose onItemClick body is empty, so tapping
 * a row has no effect.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.ui.account.deal.DealAllFragment;

public class DealAllItemClickListener implements AdapterView.OnItemClickListener {
	public DealAllItemClickListener(DealAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	final DealAllFragment fragment;
}
