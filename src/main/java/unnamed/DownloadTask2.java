/*
 * Downloads the update package for HBUpdateDialog. execute creates a Downloader for the dialog's
 * activity and fetches url while DownloadProgressListener2 forwards progress. It then passes the
 * returned int code to HBUpdateDialog.invokePostDownloadResult.
 */
package unnamed;

import com.valdafen.houbankfinance.download.Downloader;
import com.valdafen.houbankfinance.ui.HBUpdateDialog;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * 后台更新下载任务
 */
 public class DownloadTask2 extends Task {
    final HBUpdateDialog dialog;

    final String url;

    public DownloadTask2(HBUpdateDialog dialog, String name, int type, String tag, String url) {
        super(name, type, tag);
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void execute() {
        Downloader downloader = new Downloader(HBUpdateDialog.getActivity(dialog));
        int result = downloader.downFile(url, new DownloadProgressListener2(this));
        // This is reached only after downFile returns, so the code is reported once per execution.
        HBUpdateDialog.invokePostDownloadResult(dialog, result);
    }
}
