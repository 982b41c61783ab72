/*
 * Background task that asks the wallet to send a registration verification code to the phone
 * number held by RegisterActivity. The code type is passed as the String.valueOf form of the
 * REGISTER constant.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam$SendVerifyType;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class SendVerifyCodeTask extends BackgroundExecutor.Task {
    final RegisterActivity activity;

    public SendVerifyCodeTask(RegisterActivity activity, String what,int priority, String cancelTag) {
        super(what, priority, cancelTag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            Wallet wallet = Wallet.getInstance(activity.mContext);
            // The phone number is read from the activity when the task runs, not when it is
            // queued.
            UtilParamSet$SendVerifyParam verifyParam = new UtilParamSet$SendVerifyParam(RegisterActivity.getPhone(activity),
                            String.valueOf(UtilParamSet$SendVerifyParam$SendVerifyType.REGISTER));
            Result result = wallet.sendVerifyCode(verifyParam);
            // Success and failure go to different handlers: handleSendCodeResult and
            // handleSendCodeError.
            RegisterActivity.handleSendCodeResult(activity, result);
        } catch (WalletException e) {
            // Only the exception's result is passed on; its message and stack are not logged here.
            RegisterActivity.handleSendCodeError(activity, e.getResult());
        }
    }
}
