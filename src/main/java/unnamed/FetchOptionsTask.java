/*
 * Background task that loads the user's options from the wallet and passes the OptionEntity to
 * SettingActivity.showOptions. The request carries only the user id.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.OptionEntity;
import com.valdafen.houbankfinance.ui.account.SettingActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FetchOptionsTask extends BackgroundExecutor.Task {
    final SettingActivity activity;

    public FetchOptionsTask(SettingActivity activity, String what, int priority, String cancelTag) {
        super(what, priority, cancelTag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        UserParamSet$ApplyCashParam param;
        Wallet wallet;

        try {
            wallet = Wallet.getInstance(activity.mContext);
            // The user id is read from preferences when the task runs, not when it is built, so it
            // belongs to whoever is logged in at that moment.
            param = new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(activity.mContext));
            OptionEntity result = wallet.getOptions(param);
            SettingActivity.showOptions(activity, result);
        } catch (WalletException e) {
            // Load failures go to showOptionsError rather than showResult.
            SettingActivity.showOptionsError(activity, e.getResult());
        }
    }
}
