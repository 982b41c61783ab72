/*
 * Background task that sends a registration to the wallet and routes the outcome back to
 * RegisterActivity. The request combines the phone, password, confirm password and picture code
 * from the activity with app metadata from ConfigUntil and the stored black box. A returned User
 * goes to handleUser. A WalletException is logged under the RegisterActivity tag and its result is
 * passed to handleFinishResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$RegisterParam;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.ConfigUntil;
import com.valdafen.houbankfinance.utils.Log;

public class RegisterTask extends BackgroundExecutor.Task {
    final RegisterActivity activity;
    final String blackBox;

    public RegisterTask(RegisterActivity activity, String what, int priority,
                        String cancelTag, String blackBox) {
        // The device black box is fixed when the task is built. Phone, passwords and picture code
        // are read from the activity only when the task runs.
        super(what, priority, cancelTag);
        this.activity = activity;
        this.blackBox = blackBox;
    }

    @Override
    public void execute() {
        UserParamSet$RegisterParam param;
        try {
            Wallet wallet = Wallet.getInstance(activity.mContext);
            param = new UserParamSet$RegisterParam(RegisterActivity.getPhone(activity), RegisterActivity.getPassword(activity),
                    ConfigUntil.getMetaData(activity.mContext), RegisterActivity.getConfirmPassword(activity),
                    blackBox, RegisterActivity.getPictureCode(activity));
            // Only WalletException is caught; any other exception leaves execute unhandled.
            User user = wallet.register(param);
            RegisterActivity.handleUser(activity, user);
        } catch (WalletException e) {
            Log.d("RegisterActivity", e.getMessage(), e);
            RegisterActivity.handleFinishResult(activity, e.getResult());
        }
    }
}
