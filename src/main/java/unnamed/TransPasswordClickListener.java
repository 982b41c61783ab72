/*
 * Routes clicks inside HBTransPasswordDialog to its dialog listener: cancel, confirm and
 * send-verify each call the matching listener method.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;

public class TransPasswordClickListener implements View.OnClickListener {

    final HBTransPasswordDialog dialog;
    
    public TransPasswordClickListener(HBTransPasswordDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Cancel dismisses the dialog before notifying. Confirm and send-verify leave it open, so
        // the listener decides when it closes.
        case R.id.tv_cancel:
            dialog.dismiss();
            // The listener is looked up on every click and may be null; in that case cancel only
            // dismisses and the other buttons do nothing.
            if (HBTransPasswordDialog.getDialogListener(dialog) != null) {
                HBTransPasswordDialog.getDialogListener(dialog).onCancel();
            }
            break;
        case R.id.tv_confirm:
            if (HBTransPasswordDialog.getDialogListener(dialog) != null) {
                HBTransPasswordDialog.getDialogListener(dialog).onConfirm();
            }
            break;
        case R.id.send_verify:
            if (HBTransPasswordDialog.getDialogListener(dialog) != null) {
                HBTransPasswordDialog.getDialogListener(dialog).onSendVerify();
            }
            break;
        default:
            break;
        }
    }

}
