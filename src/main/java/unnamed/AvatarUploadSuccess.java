/*
 * Runs after an avatar upload succeeds. It hides the settings progress dialog, shows the avatar's
 * message, saves the avatar URL to preferences and only then refreshes the avatar on screen.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.ui.account.SettingActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AvatarUploadSuccess implements Runnable {
    final SettingActivity activity;
    final Avatar avatar;

    public AvatarUploadSuccess(SettingActivity act, Avatar result) {
        activity = act;
        avatar = result;
    }

    @Override
    public void run() {
        SettingActivity.getProgressDialog(activity).dismiss();
        activity.success(avatar.getMsg(activity.mContext));
        SharedPreferencesUtil.setAvatarUrl(activity.mContext, avatar);

        SettingActivity.refreshAvatar(activity);
    }
}
