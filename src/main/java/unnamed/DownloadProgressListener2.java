/*
 * Relays download progress from Downloader to the update dialog's callback.
 */
package unnamed;

import com.valdafen.houbankfinance.download.Downloader.DownloadListener;
import com.valdafen.houbankfinance.ui.HBUpdateDialog;

/**
 * 更新进度监听器
 */
 class DownloadProgressListener2 implements DownloadListener {
    final DownloadTask2 task;

    DownloadProgressListener2(DownloadTask2 task) {
        this.task = task;
    }

    @Override
    public void update(int progress) {
        // The callback is fetched on every update and skipped while it is null, so progress
        // reported before a callback is set is dropped.
        if (HBUpdateDialog.getCallBack(task.dialog) != null) {
            HBUpdateDialog.getCallBack(task.dialog).update(progress);
        }
    }
}
