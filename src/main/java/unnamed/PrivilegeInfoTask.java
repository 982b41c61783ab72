/*
 * Runs the Wallet getPrivilegeInfo request, which needs no user id, and passes the resulting
 * PrivilegeInfo to HBPurchasePrivilegeActivity.showPrivilegeInfo.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.PrivilegeInfo;
import com.valdafen.houbankfinance.ui.account.privilege.HBPurchasePrivilegeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

/**
 * Loads the purchase settings. A WalletException is handed to showInfoError.
 */
public class PrivilegeInfoTask extends BackgroundExecutor.Task {

    private final HBPurchasePrivilegeActivity activity;

    public PrivilegeInfoTask(HBPurchasePrivilegeActivity activity, String s, int i, String s1) {
        super(s, i, s1);

        this.activity = activity;
    }

    @Override
    public void execute() {

        try {
            // Unlike the balance, auth and purchase tasks, this request takes no stored user id or
            // phone, so it can run without reading shared preferences.
            PrivilegeInfo info = Wallet.getInstance(activity.mContext).getPrivilegeInfo();
            HBPurchasePrivilegeActivity.showPrivilegeInfo(activity, info);
        } catch (WalletException e) {
            HBPurchasePrivilegeActivity.showInfoError(activity, e.getResult());
        }

    }
}
