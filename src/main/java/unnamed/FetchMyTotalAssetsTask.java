/*
 * Background Task that loads the current user's total assets. execute builds an IdParam from the
 * user id kept in shared preferences and calls getTotalAssets on the Wallet singleton. The
 * MyTotalAsset it returns goes to the static successFetch, and a WalletException hands its Result
 * to failFetch. Any other exception is left to the caller of execute.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.assets.AssetsParamSet$IdParam;
import com.valdafen.houbankfinance.entity.MyTotalAsset;
import com.valdafen.houbankfinance.ui.account.HBMyTotalAssestsActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FetchMyTotalAssetsTask extends Task {

	final HBMyTotalAssestsActivity activity;

	public FetchMyTotalAssetsTask(HBMyTotalAssestsActivity activity, String identifier, int priority, String description) {
		super(identifier, priority, description);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			final MyTotalAsset asset = Wallet.getInstance(activity.mContext).getTotalAssets(new AssetsParamSet$IdParam(SharedPreferencesUtil.getUserId(activity.mContext)));
			HBMyTotalAssestsActivity.successFetch(activity, asset);
		} catch (WalletException e) {
			HBMyTotalAssestsActivity.failFetch(activity, e.getResult());
		}
	}

}
