package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$BindingMobileParam;
import com.valdafen.houbankfinance.ui.account.BindingMobileActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * Background task that binds the number in the mobile field to the user id kept in shared
 * preferences, through the wallet's BindingMobile call. The reply goes to handleBindSuccess, and a
 * WalletException's Result goes to handleBindError.
 */
public class BindingMobileSubmitTask extends Task {
	final BindingMobileActivity activity;

	public BindingMobileSubmitTask(BindingMobileActivity activity, String name,
			int priority, String target) {
		super(name, priority, target);
		this.activity = activity;
	}

	public void execute() {
		try {
			// The number is read from the field again at submit time, untrimmed. The reply is
			// handed to handleBindSuccess.
			BindingMobileActivity.handleBindSuccess(activity, Wallet.getInstance(activity.mContext).BindingMobile(new UserParamSet$BindingMobileParam(SharedPreferencesUtil.getUserId(activity.mContext), BindingMobileActivity.getQuery(activity).id(R.id.mobile_edit).getText().toString())));
		} catch (WalletException e) {
			// Nothing is dismissed or reset inside this task on either path. All UI work is left
			// to the two handlers.
			BindingMobileActivity.handleBindError(activity, e.getResult());
		}
	}
}
