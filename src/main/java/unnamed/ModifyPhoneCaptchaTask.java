/*
 * Background task that requests a captcha for changing the bound mobile number. It sends the
 * stored user id and the MODIFY_MOBILE type, as text, to the wallet's getCaptcha. The returned
 * value goes to the activity's handleVerifyCodeSent, while a WalletException passes its Result to
 * handleVerifyCodeFailed.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$GetCaptcha$GetCaptchaType;
import com.valdafen.houbankfinance.api.util.UtilParamSet$GetCaptcha;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ModifyPhoneCaptchaTask extends BackgroundExecutor.Task {
    final ModifyPhoneActivity activity;

    public ModifyPhoneCaptchaTask(ModifyPhoneActivity activity, String name, int type,
                                  String message) {
        super(name, type, message);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // String.valueOf sends the constant's string form, so changing how that constant
            // prints changes the request.
            ModifyPhoneActivity.callHandleVerifyCodeSent(this.activity, Wallet.getInstance(this.activity.mContext).getCaptcha(new UtilParamSet$GetCaptcha(SharedPreferencesUtil.getUserId(this.activity.mContext), String.valueOf(UtilParamSet$GetCaptcha$GetCaptchaType.MODIFY_MOBILE))));
        } catch (WalletException e) {
            ModifyPhoneActivity.callHandleVerifyCodeFailed(this.activity, e.getResult());
        }
    }
}
