/*
 * Reads the phone number and SMS code held on RegisterActivity, sends them to the Wallet service
 * and branches on the outcome; checkVerifyCode reports a failed check by throwing WalletException.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CheckVerifyParam;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

/**
 * Checks the phone and SMS code on a background thread, then moves on to device registration.
 */
public class CheckVerifyCodeTask extends BackgroundExecutor.Task {
    final RegisterActivity activity;

    public CheckVerifyCodeTask(RegisterActivity activity, String name, int id, String tag) {
        super(name, id, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            Wallet.getInstance(this.activity.mContext).checkVerifyCode(new UtilParamSet$CheckVerifyParam(RegisterActivity.getPhone(this.activity), RegisterActivity.getSmsCode(this.activity)));
            // Device registration is requested only when the check returns without throwing.
            RegisterActivity.requestDeviceRegister(this.activity);
        } catch (WalletException e) {
            // A rejected code passes the exception's result to handleCaptchaResult instead.
            RegisterActivity.handleCaptchaResult(this.activity, e.getResult());
        }
    }
}
