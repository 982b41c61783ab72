/*
 * A click handler for the creditor list that opens CreditorDetailActivity for the tapped row and
 * passes the row's Creditor object as an intent extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.Creditor;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;

public class CreditorItemClickListener implements AdapterView.OnItemClickListener {
	public CreditorItemClickListener(CreditorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is cast straight to Creditor, so any other item type at this position throws
		// ClassCastException.
		Creditor creditor = (Creditor) parent.getItemAtPosition(position);
		// The detail screen must read the extra under this same key string, or it will not find
		// the creditor.
		activity.startActivity(new Intent(activity, CreditorDetailActivity.class).putExtra("com.valdafen.houbankfinance.ui.account.creditor.SERIALIZABLE_CREDITOR", creditor));
	}

	final CreditorListActivity activity;
}
