/*
 * Background task that checks the step-one inputs of the purchase-password change. It builds a
 * CashDrawSkipOneParam from the stored user id, the identify_code field, the stored binding phone
 * and the validate_code field, and sends it to the wallet's checkCashDrawMsg. The response goes to
 * the activity's handleVerifyCodeChecked; a WalletException passes its Result to
 * handleVerifyCodeCheckFailed.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$CashDrawSkipOneParam;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class ModifyPurchasePwdCheckTask extends BackgroundExecutor.Task {
    final ModifyPurchasePwdStepOne activity;

    public ModifyPurchasePwdCheckTask(ModifyPurchasePwdStepOne activity, String name, int type,
                                      String message) {
        super(name, type, message);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {

            // Argument order is stored user id, identify_code text, stored binding phone,
            // then the verify code.
            ModifyPurchasePwdStepOne.callHandleVerifyCodeChecked(this.activity, Wallet.getInstance(this.activity.mContext).checkCashDrawMsg(
                    new UtilParamSet$CashDrawSkipOneParam(SharedPreferencesUtil.getUserId(this.activity),
                            ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.identify_code).getText().toString(),
                            SharedPreferencesUtil.getBindingPhone(activity),

                            ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.validate_code).getText().toString()
                    )));

        } catch (WalletException e) {
            // Only WalletException is caught, so other runtime errors from the call or from
            // reading the fields reach neither handler.
            ModifyPurchasePwdStepOne.callHandleVerifyCodeCheckFailed(this.activity, e.getResult());
        }
    }
}
