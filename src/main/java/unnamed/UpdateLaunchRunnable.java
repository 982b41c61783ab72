/*
 * Leaves the welcome screen after an update check has succeeded, forwarding the loaded
 * UpdateEntity as an extra to whichever screen opens next. It opens gesture verification when a
 * gesture password is set, the lock flag is on and a user id is stored, otherwise the main screen.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity;
import com.valdafen.houbankfinance.ui.FirstWelcomeActivity;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class UpdateLaunchRunnable implements Runnable {
    final FirstWelcomeActivity activity;
    final UpdateEntity updateEntity;

    public UpdateLaunchRunnable(FirstWelcomeActivity activity, UpdateEntity updateEntity) {
        this.activity = activity;
        this.updateEntity =updateEntity;
    }

    public void run() {
        // An empty gesture password, an empty user id or an unlocked state each lead to the main
        // screen.
        if(!TextUtils.isEmpty(SharedPreferencesUtil.getGesturePassWord(activity.mContext)) && SharedPreferencesUtil.isLocked(activity.mContext) && !TextUtils.isEmpty(SharedPreferencesUtil.getUserId(activity.mContext))){
            Intent intent =new Intent(activity,GestureVerifyActivity.class);
            intent.putExtra("com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity.EXTRA_FROM_MAIN",true);
            // The update entity goes under the MainActivity extra key even when gesture
            // verification opens first.
            activity.startActivity(intent.putExtra("com.valdafen.houbankfinance.ui.MainActivity.EXTRA_UPDATEENTITY",updateEntity));
        }else{
            //直接开启主页面activity
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent.putExtra("com.valdafen.houbankfinance.ui.MainActivity.EXTRA_UPDATEENTITY",updateEntity));
        }
        // finish runs after either start, so the welcome activity is not left on the back stack.
        activity.finish();
    }
}
