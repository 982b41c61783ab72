/*
 * A click handler that starts another creditor list load through loadData, with no hasMore or
 * loading check such as the last-item listener makes.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;

public class CreditorListRetryListener implements View.OnClickListener {
	public CreditorListRetryListener(CreditorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		CreditorListActivity.loadData(activity);
	}

	final CreditorListActivity activity;

}
