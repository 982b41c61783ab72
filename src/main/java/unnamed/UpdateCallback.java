package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBUpdateDialog$UpdateCallBack;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

/**
 * Update callback for the web page screen, as MainUpdateCallBack is for the main screen: it drives
 * the wait dialog's progress display. The must flag is not used.
 */
public class UpdateCallback implements HBUpdateDialog$UpdateCallBack {

    final HBWebViewActivity activity;

    public UpdateCallback(HBWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateBefore(boolean must) {
        HBWebViewActivity.getWaitDialog(activity).show(1); // 显示带进度的等待框
    }

    @Override
    public void update(final int progress) {
        activity.ui(new UpdateProgressRunnable2(this, progress));
    }

    @Override
    public void updateAfter() {
        HBWebViewActivity.getWaitDialog(activity).dismiss(); // 更新并加载完毕
    }

    @Override
    public void updateFail() {
        activity.mDaiUpdateDialog.show(); // 更新失败后再次显示
        HBWebViewActivity.getWaitDialog(activity).dismiss(); // 更新失败
        activity.fail(R.string.download_fail);
    }

}
