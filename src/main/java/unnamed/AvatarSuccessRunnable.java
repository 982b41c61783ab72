/*
 * Finishes a successful avatar upload on MainActivity. It dismisses the progress dialog, shows the
 * server's message and stores the avatar URL. It then refreshes the avatar view when the current
 * pager page is an HBMeFragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AvatarSuccessRunnable implements Runnable {

    final MainActivity activity;

    final Avatar avatar;

    public AvatarSuccessRunnable(MainActivity activity, Avatar avatar) {
        this.activity = activity;
        this.avatar = avatar;
    }

    @Override
    public void run() {
        MainActivity.getProgressDialog(activity).dismiss();
        activity.success(avatar.getMsg(activity.mContext));
        SharedPreferencesUtil.setAvatarUrl(activity.mContext, avatar);

        // The fragment is looked up by the pager's current index; on any other page the new avatar
        // is only stored.
        Fragment fragment = MainActivity.getPagerAdapter(activity).getItem(
                MainActivity.getViewPager(activity).getCurrentItem());
        if (fragment instanceof HBMeFragment) {
            ((HBMeFragment) fragment).setAvatar();
        }
    }
}
