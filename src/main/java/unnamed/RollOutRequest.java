/*
 * Runs a roll-out as a background task. It builds the request from the stored user id and from the
 * screen's category id, typed amount and password, then calls Wallet.rollOut. It passes the
 * returned result, or the error's Result, to HBRollOutActivity's dispatch methods.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.deposit.DepositSet;
import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * Background roll-out [deposit/trunOut] of the typed amount from the category, with the trade
 * password from the dialog.
 */
public class RollOutRequest extends BackgroundExecutor.Task {

	final HBRollOutActivity activity;

	public RollOutRequest(HBRollOutActivity activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			DepositSet.RollOutParam param = new DepositSet.RollOutParam(
					SharedPreferencesUtil.getUserId(this.activity.mContext),
					HBRollOutActivity.getDataId(this.activity),
					HBRollOutActivity.getAmountInput(this.activity).getText().toString(),
					HBRollOutActivity.getPassword(this.activity));
			// The amount is read when the task runs, not when it was queued. If a WalletException
			// is thrown, the result dispatch is skipped and only the error dispatch runs.
			HBRollOutActivity.dispatchRollOutResult(this.activity, Wallet.getInstance(this.activity.mContext).rollOut(param));
		} catch (WalletException e) {
			HBRollOutActivity.dispatchRollOutError(this.activity, e.getResult());
		}
	}
}
