/*
 * Background Task that loads the current user's assets for the assets screen. execute takes the
 * user id from shared preferences, wraps it in an IdParam and asks the Wallet singleton for a
 * MyAssetsResult. On return the result goes to successFetch. On a WalletException its Result goes
 * to failFetch, and other exceptions are not caught here.
 */
package unnamed;

import com.valdafen.houbankfinance.api.MyAssetsResult;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.assets.AssetsParamSet$IdParam;
import com.valdafen.houbankfinance.ui.account.HBMyAssestsActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FetchMyAssetsTask extends Task {
	
	final HBMyAssestsActivity activity;
	
	public FetchMyAssetsTask(HBMyAssestsActivity activity, String identifier, int priority, String description) {
		super(identifier, priority, description);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			MyAssetsResult result = Wallet.getInstance(activity.mContext).getAssets(new AssetsParamSet$IdParam(SharedPreferencesUtil.getUserId(activity.mContext)));
			HBMyAssestsActivity.successFetch(activity, result);
		} catch (WalletException e) {
			HBMyAssestsActivity.failFetch(activity, e.getResult());
		}
	}

}
