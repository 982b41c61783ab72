/*
 * Background task that asks the wallet API for the current user's ID-auth state and passes it to
 * the purchase activity through dispatchAuthState. The user id is read from shared preferences and
 * turned into text for the request parameter.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FetchAuthStateTask extends BackgroundExecutor.Task {
    final HBPurchaseActivity activity;

    /**
     * id, what and serial go unchanged to BackgroundExecutor.Task.
     */
    public FetchAuthStateTask(HBPurchaseActivity activity, String id, int what, String serial) {
        super(id, what, serial);
        this.activity = activity;
    }

    public void execute() {
        try {
            // FetchReturnBankTask builds this same parameter from the stored user id.
            UserParamSet$ApplyCashParam param = new UserParamSet$ApplyCashParam(
                    String.valueOf(SharedPreferencesUtil.getUserId(activity.mContext)));
            IDAuthStateEntity result = Wallet.getInstance(activity.mContext).getAuthState(param);

            HBPurchaseActivity.dispatchAuthState(activity, result);
        } catch (WalletException e) {

            // On failure no auth state is stored. The return-bank request still starts, just as
            // AuthStateLoadedRunnable does on success.
            HBPurchaseActivity.triggerReturnBankRequest(activity);
        }
    }
}
