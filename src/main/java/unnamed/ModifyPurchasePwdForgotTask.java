/*
 * Background task that submits the new purchase password from step two. It sends the stored user
 * id, the first password field and the second field's inner edit text to the wallet's
 * ModifyPurcharsePassWordForgot. The response goes to handleSubmitSuccess, while a WalletException
 * passes its Result to handleSubmitFailed.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ModifyPurPasswordParamForgot;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepTwo;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ModifyPurchasePwdForgotTask extends BackgroundExecutor.Task {
    final ModifyPurchasePwdStepTwo activity;

    public ModifyPurchasePwdForgotTask(ModifyPurchasePwdStepTwo activity, String name, int type,
                                       String message) {
        super(name, type, message);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // The second password is read through getEdit, the first directly; both are sent as
            // typed, and nothing here compares them.
            ModifyPurchasePwdStepTwo.callHandleSubmitSuccess(this.activity, Wallet.getInstance(this.activity.mContext).ModifyPurcharsePassWordForgot(new UserParamSet$ModifyPurPasswordParamForgot(SharedPreferencesUtil.getUserId(this.activity.mContext), ModifyPurchasePwdStepTwo.getFirstPasswordEdit(this.activity).getText().toString(), ModifyPurchasePwdStepTwo.getSecondPasswordEdit(this.activity).getEdit().getText().toString())));
        } catch (WalletException e) {
            ModifyPurchasePwdStepTwo.callHandleSubmitFailed(this.activity, e.getResult());
        }
    }
}
