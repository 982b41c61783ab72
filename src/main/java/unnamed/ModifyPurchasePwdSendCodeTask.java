/*
 * Background task that asks for a verification code for the cash-draw password change. It builds a
 * SendCashDrawParam from the MODIFY_CASHDRAW_MOBILE type, as text, and the stored user id, then
 * calls the wallet's sendCashDrawCode. The response goes to handleVerifyCodeSent, while a
 * WalletException hands its Result to handleVerifyCodeFailed.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendCashDrawParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$SendVerifyParam$SendVerifyType;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ModifyPurchasePwdSendCodeTask extends BackgroundExecutor.Task {
    final ModifyPurchasePwdStepOne activity;

    public ModifyPurchasePwdSendCodeTask(ModifyPurchasePwdStepOne activity, String name, int type,
                                         String message) {
        super(name, type, message);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // The type comes first and the user id second; both are strings, so swapping them
            // would still compile.
            ModifyPurchasePwdStepOne.callHandleVerifyCodeSent(this.activity, Wallet.getInstance(this.activity.mContext).sendCashDrawCode(new UtilParamSet$SendCashDrawParam(String.valueOf(UtilParamSet$SendVerifyParam$SendVerifyType.MODIFY_CASHDRAW_MOBILE), SharedPreferencesUtil.getUserId(activity).toString())));
        } catch (WalletException e) {
            ModifyPurchasePwdStepOne.callHandleVerifyCodeFailed(this.activity, e.getResult());
        }
    }
}
