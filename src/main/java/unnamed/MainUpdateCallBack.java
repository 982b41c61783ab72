/*
 * Connects HBUpdateDialog's update steps to MainActivity's wait dialog. The wait dialog opens
 * before the download, shows progress during it and closes afterwards. On failure, the update
 * dialog returns with a download_fail message.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.HBUpdateDialog$UpdateCallBack;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.MainActivity;

public class MainUpdateCallBack implements HBUpdateDialog$UpdateCallBack {

    final MainActivity activity;

    public MainUpdateCallBack(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateBefore(boolean must) {
        MainActivity.getWaitDialog(activity).show(1); // 显示带进度的等待框
    }

    @Override
    public void update(final int progress) {
        // Progress goes through activity.ui inside an UpdateProgressRunnable, while the other
        // steps act on the dialogs directly.
        activity.ui(new UpdateProgressRunnable(this, progress));
    }

    @Override
    public void updateAfter() {
        MainActivity.getWaitDialog(activity).dismiss(); // 更新并加载完毕
    }

    @Override
    public void updateFail() {
        activity.mDaiUpdateDialog.show(); // 更新失败后再次显示
        MainActivity.getWaitDialog(activity).dismiss(); // 更新失败
        activity.fail(R.string.download_fail);
    }

}
