/*
 * Background Task that loads the current user's accumulated income. execute builds an IdParam from
 * the user id in shared preferences and calls getMyAccumulatedIncome on the Wallet singleton. The
 * income goes to the activity's instance method successFetch, while a WalletException sends its
 * Result to the static failFetch. Exceptions of other types propagate out of execute.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.assets.AssetsParamSet$IdParam;
import com.valdafen.houbankfinance.entity.MyAccumulatedIncome;
import com.valdafen.houbankfinance.ui.account.HBMyIncomeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FetchMyIncomeTask extends Task {

	final HBMyIncomeActivity activity;

	public FetchMyIncomeTask(HBMyIncomeActivity activity, String identifier, int priority, String description) {
		super(identifier, priority, description);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			final MyAccumulatedIncome income = Wallet.getInstance(activity.mContext).getMyAccumulatedIncome(new AssetsParamSet$IdParam(SharedPreferencesUtil.getUserId(activity.mContext)));
			activity.successFetch(income);
		} catch (WalletException e) {
			HBMyIncomeActivity.failFetch(activity, e.getResult());
		}
	}

}
