/*
 * Makes one getAuthState call for the stored user, with the id turned into a string by
 * String.valueOf, and hands the returned entity to handleIdAuth on the activity.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * Background task fetching the current user's ID auth state. On any WalletException it goes
 * straight to requestReturnBank.
 */
public class AuthStateTask extends Task {
	final HBImmediateAccessPurchaseActivity activity;

	public AuthStateTask(HBImmediateAccessPurchaseActivity activity, String id,
			int delay, String msg) {
		super(id, delay, msg);
		this.activity = activity;
	}

	public void execute() {
		try {
			HBImmediateAccessPurchaseActivity.handleIdAuth(activity, Wallet.getInstance(
					activity.mContext).getAuthState(
					new UserParamSet$ApplyCashParam(String.valueOf(SharedPreferencesUtil
							.getUserId(activity.mContext)))));
		} catch (WalletException e) {
			// The exception's Result is dropped here, unlike in the balance and contract tasks, so
			// no error message is passed on.
			HBImmediateAccessPurchaseActivity.requestReturnBank(activity);
		}
	}
}
