/*
 * Loads the user's return bank for the recharge screen as a background task, using the user id
 * saved in shared preferences. A ReturnBank goes to handleBank, and a WalletException's Result
 * goes to handleError.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class LoadReturnBankTask extends BackgroundExecutor.Task {
	final HBRechargeActivity activity;
	public LoadReturnBankTask(final HBRechargeActivity activity, String id, int what, String note) {
		super(id, what, note);
		this.activity = activity;
	}

	@Override
	public void execute() {
		// Only WalletException is caught, so other exceptions reach neither handleBank nor
		// handleError.
		try {
			ReturnBank result = Wallet.getInstance(activity.mContext).getReturnBank(
					new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(activity.mContext)));
			HBRechargeActivity.handleBank(this.activity, result);
		} catch (WalletException e) {
			HBRechargeActivity.handleError(this.activity, e.getResult());
		}
	}
}
