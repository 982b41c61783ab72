/*
 * Handles the recharge password dialog's buttons. Confirm closes the dialog, stops the countdown
 * and pays with the ZHIFUTONGPAY platform and the entered captcha. Cancel only closes the dialog.
 * Send-verify sets the countdown to 60 and requests a code.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

import java.util.HashMap;

public class TransPasswordDialogListener implements HBTransPasswordDialog.OnDialogClickListener {
    final HBRechargeActivity activity;

    public TransPasswordDialogListener(HBRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        HBRechargeActivity.getPasswordDialog(activity).dismiss();
        HBRechargeActivity.getHandler(activity).removeCallbacks(HBRechargeActivity.getCountdownTask(activity));

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PLATFORM", "ZHIFUTONGPAY");
        // The captcha is read after dismiss, so dismissing the dialog must not clear its text.
        params.put("CAPTCHA", HBRechargeActivity.getPasswordDialog(activity).getEditText());
        HBRechargeActivity.getPayHelper(activity).pay(params);

        // PayFailRunnable and PrepareFailRunnable2 enable the button again if payment fails.
        HBRechargeActivity.getQuery(activity).id(R.id.btn_commit).enabled(false);
    }

    @Override
    public void onCancel() {
        HBRechargeActivity.getPasswordDialog(activity).dismiss();
    }

    @Override
    public void onSendVerify() {
        // The counter is set before the request so that a new countdown starts from 60 seconds.
        HBRechargeActivity.setCountdown(activity, 60);
        HBRechargeActivity.requestVerifyCode(activity);
    }
}
