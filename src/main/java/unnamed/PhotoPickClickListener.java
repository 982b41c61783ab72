/*
 * Handles the avatar photo dialog's buttons: the dialog is dismissed and markOutFromAppOf is
 * called on it before the camera or gallery is launched, chosen by the id of the tapped view.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBDaiListDialog;

public class PhotoPickClickListener implements View.OnClickListener {
    final HBDaiListDialog dialog;

    public PhotoPickClickListener(HBDaiListDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        HBDaiListDialog.markOutFromAppOf(dialog);
        // Any other id only dismisses and marks the dialog.
        switch(v.getId()) {
            case  R.id.camera:
                dialog.launchCamera();
                break;
            case R.id.gallery:
                dialog.launchGallery();
        }
    }
}
