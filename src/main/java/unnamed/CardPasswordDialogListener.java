/*
 * Handles the buttons of the verification-code dialog on HBCardActivity.
 */
package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog.OnDialogClickListener;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;

public class CardPasswordDialogListener implements OnDialogClickListener {
    final HBCardActivity activity;

    public CardPasswordDialogListener(HBCardActivity hBCardActivity) {
        this.activity = hBCardActivity;
    }

    @Override
    public void onConfirm() {
        // An empty code shows please_input_verify_code and leaves the dialog open. Otherwise the
        // dialog closes before the card check is requested.
        if (TextUtils.isEmpty(HBCardActivity.getPasswordDialog(this.activity).getEditText())) {
            this.activity.fail(R.string.please_input_verify_code);
            return;
        }
        HBCardActivity.callDismissPasswordDialog(this.activity);
        HBCardActivity.callRequestCardCheck(this.activity);
    }

    @Override
    public void onCancel() {
        HBCardActivity.callDismissPasswordDialog(this.activity);
    }

    /**
     * Sending a new code is not handled by this listener.
     */
    @Override
    public void onSendVerify() {
    }
}
