/*
 * Finishes an update download for HBUpdateDialog. run tells the callback that the update has
 * ended. On result code 0 it starts the package installer for the downloaded APK and closes
 * screens; any other code reports updateFail to the callback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.valdafen.houbankfinance.download.Downloader;
import com.valdafen.houbankfinance.ui.HBUpdateDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

public class UpdateInstallRunnable implements Runnable {

    final HBUpdateDialog dialog;

    final int resultCode;

    public UpdateInstallRunnable(HBUpdateDialog dialog, int resultCode) {
        this.dialog = dialog;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {

        // updateAfter runs for both outcomes, before the code is checked; with MainUpdateCallBack
        // this closes the wait dialog either way.
        if (HBUpdateDialog.getCallBack(dialog) != null) {
            HBUpdateDialog.getCallBack(dialog).updateAfter();
        }

        if (resultCode == 0) { // 下载APK成功
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new Downloader(HBUpdateDialog.getActivity(dialog)).getApkFile()),
                    "application/vnd.android.package-archive");
            HBUpdateDialog.getActivity(dialog).startActivity(intent);
            // Inside HBWebViewActivity, every activity is closed through
            // WalletApplication.finishAll; otherwise only the dialog's own activity finishes.
            if (HBUpdateDialog.getActivity(dialog) instanceof HBWebViewActivity) {
                ((WalletApplication) HBUpdateDialog.getActivity(dialog).getApplication()).finishAll();
            } else {
                HBUpdateDialog.getActivity(dialog).finish();
            }

        } else {
            if (HBUpdateDialog.getCallBack(dialog) != null) {
                HBUpdateDialog.getCallBack(dialog).updateFail();
            }
        }
    }
}
