/*
 * Completes a successful registration on the UI side. It hides the progress dialog, resets the
 * verification-code controls, saves the returned user as the login, opens InviteCodeActivity and
 * closes the register screen, then logs register_succeeded.
 */
package unnamed;

import android.content.Intent;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.ui.account.InviteCodeActivity;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

public class RegisterSuccess implements Runnable {
    final RegisterActivity activity;
    final User user;

    public RegisterSuccess(RegisterActivity act, User usr) {
        activity = act;
        user = usr;
    }

    @Override
    public void run() {
        Intent intent;
        RegisterActivity.getProgressDialog(activity).dismiss();

        // Cancelling the posted countdown stops further ticks before the activity finishes.
        RegisterActivity.getQuery(activity).id(R.id.countdown).getView().removeCallbacks(RegisterActivity.getCountdownRunnable(activity));
        RegisterActivity.getQuery(activity).id(R.id.sendVerifyCode).enabled(true);
        RegisterActivity.getQuery(activity).id(R.id.phone).enabled(true);
        RegisterActivity.getQuery(activity).id(R.id.countdown).text(R.string.task_fetch_code);

        // Login info is saved before InviteCodeActivity starts, so the next screen can read the
        // new user from preferences.
        SharedPreferencesUtil.saveLoginInfo(activity.mContext, user);
        intent = new Intent(activity, InviteCodeActivity.class);
        activity.startActivity(intent);
        // finish removes the register screen from the back stack, so pressing back on the invite
        // screen does not return here.
        activity.finish();
        // 统计注册成功事件
        StatisticalHelp.onEvent(activity.getApplicationContext(), "register_succeeded", "pass", 1);
    }
}
