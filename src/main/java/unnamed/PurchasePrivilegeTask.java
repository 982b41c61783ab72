/*
 * Submits a privilege purchase to Wallet on the background executor. It sends the stored user id,
 * the selected amount as a string and the stored binding phone.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet;
import com.valdafen.houbankfinance.ui.account.privilege.HBPurchasePrivilegeActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class PurchasePrivilegeTask extends BackgroundExecutor.Task {

    private final HBPurchasePrivilegeActivity activity;

    public PurchasePrivilegeTask(HBPurchasePrivilegeActivity activity, String s, int i, String s1) {
        super(s, i, s1);

        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // The selected amount is read when execute runs, not when the task is created, so a
            // change made before the task starts is what gets sent.
            PrivilegeSet.PrivilegePurchaseParam param = new PrivilegeSet.PrivilegePurchaseParam(SharedPreferencesUtil.getUserId(activity.mContext), "" + HBPurchasePrivilegeActivity.getSelectedAmount(activity), SharedPreferencesUtil.getBindingPhone(activity.mContext));
            HBPurchasePrivilegeActivity.onSubmitSuccess(activity, Wallet.getInstance(activity.mContext).purchasePrivilege(param));
        } catch (WalletException e) {
            // A WalletException goes to showPurchaseError. Success passes the wallet result to
            // onSubmitSuccess.
            HBPurchasePrivilegeActivity.showPurchaseError(activity, e.getResult());
        }

    }
}
