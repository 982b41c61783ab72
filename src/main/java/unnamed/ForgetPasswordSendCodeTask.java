package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam$SendVerifyType;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * Background task that requests a forget-password SMS code for the phone returned by getPhone.
 */
public class ForgetPasswordSendCodeTask extends Task {
	final ForgetPasswordActivity activity;

	public ForgetPasswordSendCodeTask(ForgetPasswordActivity activity,
			String name, int priority, String target) {
		super(name, priority, target);
		this.activity = activity;
	}

	public void execute() {
		try {
			// The send's return value is ignored. startCountdown runs only when no exception is
			// thrown.
			Wallet.getInstance(activity.mContext).sendVerifyCode(new UtilParamSet$SendVerifyParam(ForgetPasswordActivity.getPhone(activity),
					String.valueOf(UtilParamSet$SendVerifyParam$SendVerifyType.FORGET_PASSWORD)));
			ForgetPasswordActivity.startCountdown(activity);
		} catch (WalletException e) {
			// A wallet error passes its Result to handleCodeResult and skips startCountdown.
			ForgetPasswordActivity.handleCodeResult(activity, e.getResult());
		}
	}
}
