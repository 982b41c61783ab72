/*
 * Background task that sends one switch state to the wallet for the stored user and the activity's
 * pushType, then reports back to SettingActivity. On success, setswitchSuccessed gets the switch
 * index and the result. On failure, setswitchFailed gets only the error result.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$SwitchParam;
import com.valdafen.houbankfinance.ui.account.SettingActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class SetSwitchTask extends BackgroundExecutor.Task {
    final SettingActivity activity;
    final int switchIndex;
    final int switchState;

    public SetSwitchTask(SettingActivity activity, String what, int priority, String cancelTag,
                         int index, int state) {
        super(what, priority, cancelTag);
        this.activity = activity;
        switchIndex = index;
        switchState = state;
    }

    @Override
    public void execute() {
        UserParamSet$SwitchParam param;
        Wallet wallet;

        try {
            wallet = Wallet.getInstance(activity.mContext);
            // The state is sent as text, so 1 becomes "1". switchIndex is not part of the request
            // and is only handed to the success callback.
            param = new UserParamSet$SwitchParam(SharedPreferencesUtil.getUserId(activity.mContext),
                    String.valueOf(switchState),activity.pushType);
            Result result = wallet.setSwitch(param);
            activity.setswitchSuccessed(switchIndex,result);
        } catch (WalletException e) {
            activity.setswitchFailed(e.getResult());
        }
    }
}
