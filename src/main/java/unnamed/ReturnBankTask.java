/*
 * Fetches the return bank for the user id from shared preferences, turned into a string, and
 * passes it to handleReturnBank on the activity.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ReturnBankTask extends Task {

	final HBImmediateAccessPurchaseActivity activity;

	public ReturnBankTask(HBImmediateAccessPurchaseActivity activity, String id,
			int delay, String msg) {
		super(id, delay, msg);
		this.activity = activity;
	}

	public void execute() {
		try {
			HBImmediateAccessPurchaseActivity.handleReturnBank(activity,
					Wallet.getInstance(activity.mContext).getReturnBank(
							new UserParamSet$ApplyCashParam(String.valueOf(SharedPreferencesUtil.getUserId(activity.mContext)))));
		} catch (WalletException e) {
			// The error path uses the general handleResult rather than a handler specific to the
			// return bank, and it passes only the exception's Result.
			HBImmediateAccessPurchaseActivity.handleResult(activity, e.getResult());
		}
	}
}
