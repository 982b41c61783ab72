/*
 * Checks for an app update from the welcome screen on a background executor, sending a fixed
 * version string and the Android OS type to Wallet and handing the answer to the activity. If the
 * request fails, the error message is shown and the app moves on by itself. It goes to gesture
 * verification when a gesture password is set, the lock is on and a user id is stored, otherwise
 * to the main screen. The welcome activity is finished either way.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$UpdateParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$UpdateParam$OSType;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity;
import com.valdafen.houbankfinance.ui.FirstWelcomeActivity;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class UpdateCheckTask extends BackgroundExecutor.Task {
    final FirstWelcomeActivity activity;

    public UpdateCheckTask(FirstWelcomeActivity activity, String taskName, int taskFlag, String taskGroup) {
        super(taskName, taskFlag, taskGroup);
        this.activity = activity;
    }

    public void execute() {
        try {
            // The version is the literal string given here, and the OS type is sent as its string
            // form through String.valueOf.
            UpdateEntity update = Wallet.getInstance(activity.mContext).getUpdate(new UtilParamSet$UpdateParam("1.5.13", String.valueOf(UtilParamSet$UpdateParam$OSType.android)));
            FirstWelcomeActivity.showUpdateOf(this.activity, update);
        } catch (WalletException e) {
            activity.fail(e.getResult().getMsg(activity.mContext));
            // All three conditions must hold; UpdateLaunchRunnable uses the same test on the
            // success path.
            if(!TextUtils.isEmpty(SharedPreferencesUtil.getGesturePassWord(activity.mContext)) && SharedPreferencesUtil.isLocked(activity.mContext) && !TextUtils.isEmpty(SharedPreferencesUtil.getUserId(activity.mContext))){
                Intent intent =new Intent(activity,GestureVerifyActivity.class);
                // Unlike UpdateLaunchRunnable, no update entity is attached, since none was
                // loaded.
                intent.putExtra("com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity.EXTRA_FROM_MAIN",true);
                activity.startActivity(intent);
            }else{
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            // Finishing removes the welcome screen from the back stack, so Back from the next
            // screen does not return to it.
            activity.finish();
        }

    }
}
