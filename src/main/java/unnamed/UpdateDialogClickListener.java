/*
 * Handles buttons on HBUpdateDialog: every click dismisses the dialog, and only tv_confirm then
 * starts the download with the dialog's must-update flag and new-version URL.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBUpdateDialog;

public class UpdateDialogClickListener implements View.OnClickListener {

    final HBUpdateDialog dialog;

    public UpdateDialogClickListener(HBUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        switch (v.getId()) {
        case R.id.tv_confirm:
            dialog.beginDownloadMust(HBUpdateDialog.isMustUpdate(dialog), HBUpdateDialog.getNewVersionUrl(dialog));
            break;
        default:
            break;
        }
    }
}
