/*
 * Requests the user's privilege balance from Wallet for the user id stored in shared preferences.
 * The returned balance goes to HBPrivilegeActivity.showBalance. On a WalletException, the
 * exception's Result goes to showFailure instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class PrivilegeBalanceTask extends BackgroundExecutor.Task {
    
    private final HBPrivilegeActivity activity;

    public PrivilegeBalanceTask(HBPrivilegeActivity activity, String s, int i, String s1) {
        super(s, i, s1);

        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // The Wallet call is nested inside the showBalance call, so showBalance runs only
            // after the request has returned.
            HBPrivilegeActivity.showBalance(activity, Wallet.getInstance(activity.mContext).getPrivilegeBalance( new PrivilegeSet.PrivilegeBalanceParam(SharedPreferencesUtil.getUserId(activity.mContext))));
        } catch (WalletException e) {
            HBPrivilegeActivity.showFailure(activity, e.getResult());
        }

    }
}
