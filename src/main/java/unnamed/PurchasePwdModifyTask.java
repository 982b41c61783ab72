/*
 * Submits a purchase-password change. execute reads the old and new passwords from the activity's
 * two edit fields and sends them with the stored user id to Wallet.ModifyPurcharsePassWord. On
 * success it dismisses the progress dialog, shows modifypassword_successed and finishes the
 * activity. A WalletException's Result goes to ActivityModifyPurchasePassword.handleResult.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifyPasswordParam;
import com.valdafen.houbankfinance.ui.account.ActivityModifyPurchasePassword;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class PurchasePwdModifyTask extends Task {

    final ActivityModifyPurchasePassword activity;

    public PurchasePwdModifyTask(ActivityModifyPurchasePassword activity, String name, int type, String tag) {
        super(name, type, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The fields are read when the task executes, not when it is created, so edits made in
        // between are included.
        final UserParamSet$ModifyPasswordParam param = new UserParamSet$ModifyPasswordParam(SharedPreferencesUtil.getUserId(activity.mContext),
                ActivityModifyPurchasePassword.getOldPwdEdit(activity).getEdit().getText().toString(),
                ActivityModifyPurchasePassword.getNewPwdEdit(activity).getEdit().getText().toString());

        try {
            Wallet.getInstance(activity.mContext).ModifyPurcharsePassWord(param);
            // These steps run only if the call returned without a WalletException.
            ActivityModifyPurchasePassword.getProgressDialog(activity).dismiss();
            activity.success(R.string.modifypassword_successed);
            activity.finish();
        } catch (WalletException exception) {
            ActivityModifyPurchasePassword.handleResult(activity, exception.getResult());
        }

    }
}
