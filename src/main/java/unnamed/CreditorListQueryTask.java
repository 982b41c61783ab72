/*
 * A background task that fetches one page of creditors with the activity's current list
 * parameters. It hands the QueryResult to dispatchQueryResult or, on WalletException, the
 * exception's Result to dispatchResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.Creditor;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class CreditorListQueryTask extends BackgroundExecutor.Task {
	public CreditorListQueryTask(CreditorListActivity activity, String id,
			int delay, String serial) {
		super(id,delay,serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			// The list parameter is only read here; CreditorListLoadRunnable advances its page
			// after a non-empty result.
			QueryResult<Creditor> result = Wallet
					.getInstance(this.activity.mContext).getCreditList(
							CreditorListActivity.getListParam(this.activity));
			CreditorListActivity.dispatchQueryResult(activity, result);
		} catch (WalletException e) {
			CreditorListActivity.dispatchResult(activity, e.getResult());
		}
	}

	final CreditorListActivity activity;
}
