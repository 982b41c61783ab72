/*
 * Background task that asks the wallet to send an SMS code to the number in the mobile field,
 * tagged with the BINDING_MOBILE send type turned into a string. The reply goes to
 * handleCountdownStart. A WalletException's Result goes to handleSendCodeError.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam$SendVerifyType;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

public class BindingMobileSendCodeTask extends Task {
	final BindingMobileActivity activity;

	public BindingMobileSendCodeTask(BindingMobileActivity activity,
			String name, int priority, String target) {
		super(name, priority, target);
		this.activity = activity;
	}

	public void execute() {
		try {
			// The mobile text is sent exactly as typed, with no trimming and no check for an empty
			// field.
			BindingMobileActivity.handleCountdownStart(activity, Wallet.getInstance(activity.mContext).sendVerifyCode(new UtilParamSet$SendVerifyParam(BindingMobileActivity.getQuery(activity).id(R.id.mobile_edit).getText().toString(), 
					String.valueOf(UtilParamSet$SendVerifyParam$SendVerifyType.BINDING_MOBILE))));
		} catch (WalletException e) {
			BindingMobileActivity.handleSendCodeError(activity, e.getResult());
		}
	}
}
