/*
 * Background task that checks the SMS code typed on BindingMobileActivity against the number in
 * the mobile field, using the wallet's checkVerifyCode. The reply goes to handleBindingStart, or a
 * WalletException's Result goes to handleVerifyError, so the activity's static handlers decide
 * what the screen does next.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CheckVerifyParam;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

public class BindingMobileCheckCodeTask extends Task {
	final BindingMobileActivity activity;

	public BindingMobileCheckCodeTask(BindingMobileActivity activity,
			String name, int priority, String target) {
		super(name, priority, target);
		this.activity = activity;
	}

	public void execute() {
		try {
			// Neither field is trimmed before sending. A successful reply goes to
			// handleBindingStart.
			BindingMobileActivity.handleBindingStart(activity, Wallet.getInstance(activity.mContext).checkVerifyCode(new UtilParamSet$CheckVerifyParam(BindingMobileActivity.getQuery(activity).id(R.id.mobile_edit).getText().toString(),
					BindingMobileActivity.getQuery(activity).id(R.id.verify_edit).getText().toString())));
		} catch (WalletException e) {
			// Only WalletException is caught, so any other exception from the wallet call or from
			// reading the fields leaves execute.
			BindingMobileActivity.handleVerifyError(activity, e.getResult());
		}
	}
}
