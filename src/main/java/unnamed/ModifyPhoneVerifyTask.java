/*
 * Background task that checks the entered verification code. It sends the activity's phone and the
 * validate_code text to the wallet's checkVerifyCode and passes the result to
 * handleVerifyCodeChecked. A WalletException sends its Result to handleVerifyCodeCheckFailed
 * instead.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CheckVerifyParam;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class ModifyPhoneVerifyTask extends BackgroundExecutor.Task {
    final ModifyPhoneActivity activity;

    public ModifyPhoneVerifyTask(ModifyPhoneActivity activity, String name, int type,
                                 String message) {
        super(name, type, message);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // The code is read from the view when the task runs, not when it was queued, so later
            // edits before execution are what get sent.
            ModifyPhoneActivity.callHandleVerifyCodeChecked(this.activity, Wallet.getInstance(this.activity.mContext).checkVerifyCode(new UtilParamSet$CheckVerifyParam(ModifyPhoneActivity.getPhone(this.activity), ModifyPhoneActivity.getQuery(this.activity).id(R.id.validate_code).getText().toString())));
        } catch (WalletException e) {
            ModifyPhoneActivity.callHandleVerifyCodeCheckFailed(this.activity, e.getResult());
        }
    }
}
