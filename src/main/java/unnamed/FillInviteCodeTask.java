/*
 * Submits the invite code for the user id saved in shared preferences, as a background task, and
 * reports the outcome to InviteCodeActivity. The code is the one InviteCodeWatcher last stored on
 * the activity. A returned Result goes to notifyInviteResult, and a WalletException's Result goes
 * to notifyInviteFailure.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$FillInviteCodeParam;
import com.valdafen.houbankfinance.ui.account.InviteCodeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FillInviteCodeTask extends BackgroundExecutor.Task {
	final InviteCodeActivity activity;

	public FillInviteCodeTask(final InviteCodeActivity activity, String id, int what, String note) {
		super(id, what, note);
		this.activity = activity;
	}

	@Override
	public void execute() {
		// Only WalletException is caught, so any other exception leaves execute without either
		// notify call.
		try {
			Result result = Wallet.getInstance(activity.mContext).fillInviteCode(
					new UtilParamSet$FillInviteCodeParam(
							SharedPreferencesUtil.getUserId(activity.mContext), InviteCodeActivity.getInviteCode(this.activity)));
			InviteCodeActivity.notifyInviteResult(this.activity, result);
		} catch (WalletException e) {
			InviteCodeActivity.notifyInviteFailure(this.activity, e.getResult());
		}
	}
}
