/*
 * Background task that fetches the current user's assets from the Wallet service, keyed by the
 * user id stored in shared preferences. The result is passed to postAssetsUpdate; a thrown
 * WalletException hands its result to handleError instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.assets.AssetsParamSet$IdParam;
import com.valdafen.houbankfinance.ui.account.MyAssetsActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class LoadAssetsTask extends BackgroundExecutor.Task {
    final MyAssetsActivity activity;

    public LoadAssetsTask(MyAssetsActivity activity, String name, int id, String tag) {
        super(name, id, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MyAssetsActivity.postAssetsUpdate(this.activity, Wallet.getInstance(this.activity.mContext).getAssets(new AssetsParamSet$IdParam(SharedPreferencesUtil.getUserId(this.activity.mContext))));
        } catch (WalletException e) {
            MyAssetsActivity.handleError(this.activity, e.getResult());
        }
    }
}
