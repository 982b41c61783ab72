/*
 * Background task that submits a password change to the wallet's modifyPassword, sending the
 * stored user id and the old and new password fields. On success it dismisses the progress dialog,
 * shows submit_success and closes the activity. A WalletException skips those steps and passes its
 * Result to the activity's handleResult.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifyPasswordParam;
import com.valdafen.houbankfinance.ui.account.ModifyPasswordActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ModifyPasswordTask extends BackgroundExecutor.Task {
    final ModifyPasswordActivity activity;

    public ModifyPasswordTask(ModifyPasswordActivity activity, String name, int type,
                              String message) {
        super(name, type, message);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            Wallet.getInstance(this.activity.mContext).modifyPassword(

                    new UserParamSet$ModifyPasswordParam(
                            SharedPreferencesUtil.getUserId(this.activity.mContext),

                            ModifyPasswordActivity.getOldPasswordEdit(this.activity).getText().toString(),
                            ModifyPasswordActivity.getNewPasswordEdit(this.activity).getText().toString()));

            // Reached only if modifyPassword returned without throwing, so on failure the dialog
            // is left to the catch path.
            ModifyPasswordActivity.getProgressDialog(this.activity).dismiss();

            this.activity.success(R.string.submit_success);

            this.activity.finish();
        } catch (WalletException e) {

            // Only WalletException is caught, so other runtime errors reach neither branch.
            ModifyPasswordActivity.callHandleResult(this.activity, e.getResult());

        }
    }
}
