/*
 * Background task that sends the new password through the wallet's submitNewPassword, with the
 * user name from the launching intent and the activity's account type. The reply goes to
 * handleSubmitResult, and a WalletException's Result goes to handleResetResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordStep2Activity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

public class ForgetPasswordSubmitTask extends Task {

	final ForgetPasswordStep2Activity activity;

	public ForgetPasswordSubmitTask(ForgetPasswordStep2Activity activity, String name, int priority, String target) {
		super(name, priority, target);
		this.activity = activity;
	}

	public void execute() {
		try {
			// If the intent has no userName extra, getStringExtra returns null, and that null is
			// passed into the parameter.
			ForgetPasswordStep2Activity.handleSubmitResult(activity, Wallet.getInstance(activity.mContext).submitNewPassword(new UserParamSet$LoginParam(activity.getIntent().getStringExtra("userName"), ForgetPasswordStep2Activity.getPasswordEdit(activity).getEdit().getText().toString(), ForgetPasswordStep2Activity.getAccountType(activity))));
		} catch (WalletException e) {
			ForgetPasswordStep2Activity.handleResetResult(activity, e.getResult());
		}
	}

}
