/*
 * Asks the wallet for the balance of the user id read from shared preferences and passes the
 * returned value to handleBalance on the activity.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * Background task fetching the balance. Unlike ReturnBankTask, it passes the user id to
 * ApplyCashParam unconverted. Errors go to handleBalanceError.
 */
public class BalanceTask extends Task {
	final HBImmediateAccessPurchaseActivity activity;

	public BalanceTask(HBImmediateAccessPurchaseActivity activity, String id,
			int delay, String msg) {
		super(id, delay, msg);
		this.activity = activity;
	}

	/**
	 * Wallet.getInstance is built from the activity's mContext, so that context must still be set
	 * when the task runs.
	 */
	public void execute() {
		try {
			HBImmediateAccessPurchaseActivity.handleBalance(activity,
					Wallet.getInstance(activity.mContext).getBalanceMoney(
							new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(activity.mContext))));
		} catch (WalletException e) {
			// Only the Result carried by the exception is forwarded.
			HBImmediateAccessPurchaseActivity.handleBalanceError(activity, e.getResult());
		}
	}
}
