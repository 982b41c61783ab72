/*
 * A Runnable for a failed creditor list load. It shows the Result's message, makes the footer
 * clickable and sets the loading flag to false, which lets the last-item listener start another
 * load.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;

public class CreditorListFailRunnable implements Runnable {
	public CreditorListFailRunnable(CreditorListActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		this.activity.fail(result.getMsg(this.activity.mContext));
		this.activity.showClickableFootView();
		CreditorListActivity.setLoading(this.activity,false);
	}

	final CreditorListActivity activity;
	final Result result;
}
