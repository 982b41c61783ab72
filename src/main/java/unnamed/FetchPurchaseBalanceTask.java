package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * Background task that loads the balance for the user id in shared preferences. A WalletException
 * is passed to dispatchBalanceError with its result, and other exceptions are not caught.
 */
public class FetchPurchaseBalanceTask extends Task {
	
	final HBPurchaseActivity activity;
	
	public FetchPurchaseBalanceTask(HBPurchaseActivity activity, String identifier, int priority, String description) {
		super(identifier, priority, description);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			BalanceMoney balance = Wallet.getInstance(activity.mContext).getBalanceMoney(new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(activity.mContext)));
			HBPurchaseActivity.dispatchBalance(activity, balance);
		} catch (WalletException e) {
			HBPurchaseActivity.dispatchBalanceError(activity, e.getResult());
		}
	}

}
