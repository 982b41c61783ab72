/*
 * Fetches the user's ID auth state for the purchase-password screen. execute builds a request from
 * the stored user id, asks Wallet for the state and hands the entity to
 * ActivityModifyPurchasePassword.handleAuthState. A WalletException skips that hand-off and shows
 * its message through activity.fail instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.account.ActivityModifyPurchasePassword;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AuthStateFetchTask extends Task {

    final ActivityModifyPurchasePassword activity;

    public AuthStateFetchTask(ActivityModifyPurchasePassword activity, String name, int type, String tag) {
        super(name, type, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // The user id is read from shared preferences when the task executes, so it reflects
            // whichever user is stored at that moment.
            UserParamSet$ApplyCashParam info = new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(activity.mContext));
            IDAuthStateEntity authEntity = Wallet.getInstance(activity.mContext).getAuthState(info);
            ActivityModifyPurchasePassword.handleAuthState(activity, authEntity);
        } catch (WalletException exception) {
            activity.fail(exception.getResult().getMsg(activity.mContext));
        }
    }
}
