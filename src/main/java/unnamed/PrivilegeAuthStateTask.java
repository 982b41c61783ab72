/*
 * Fetches the user's ID-auth state from Wallet on the background executor, using the user id kept
 * in shared preferences. The returned entity goes to HBPrivilegeActivity.showIdAuthState.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class PrivilegeAuthStateTask extends BackgroundExecutor.Task {
    

    private final HBPrivilegeActivity activity;

    public PrivilegeAuthStateTask(HBPrivilegeActivity activity, String s, int i, String s1) {
        super(s, i, s1);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // The request is built from the stored user id alone and runs inline inside execute.
            // showIdAuthState is reached only after the call returns without a WalletException.
            final IDAuthStateEntity entity = Wallet.getInstance(activity.mContext).getAuthState(new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(activity.mContext)));
            HBPrivilegeActivity.showIdAuthState(activity, entity);
        } catch (WalletException e) {
            // A failed lookup shows no error here. It only shows the confirm dialog, and the
            // purchase path is not entered.
            HBPrivilegeActivity.showConfirmDialog(activity);
        }

    }
}
