/*
 * Background task that checks the SMS code from the forget-password screen against the phone
 * number typed there, using the wallet's checkVerifyCode. It hands either the reply or the
 * WalletException's Result to the activity's static handlers, and those decide what the screen
 * does next.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CheckVerifyParam;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * The activity is kept because execute reads its fields and passes it to both handlers.
 */
public class ForgetPasswordCheckCodeTask extends Task {

	final ForgetPasswordActivity activity;

	public ForgetPasswordCheckCodeTask(ForgetPasswordActivity activity, String name, int priority, String target) {
		super(name, priority, target);
		this.activity = activity;
	}

	public void execute() {
		try {
			// Neither field is trimmed. A successful reply goes to handleVerifyResult, and a
			// wallet error goes to handleVerifyError.
			ForgetPasswordActivity.handleVerifyResult(activity, Wallet.getInstance(activity.mContext).checkVerifyCode(new UtilParamSet$CheckVerifyParam(ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_edit_phone).getText().toString(), ForgetPasswordActivity.getQuery(activity).id(R.id.forget_pass_edit_vertification).getText().toString())));
		} catch (WalletException e) {
			ForgetPasswordActivity.handleVerifyError(activity, e.getResult());
		}
	}

}
