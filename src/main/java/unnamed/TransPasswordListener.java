/*
 * Cancel hides the custom keyboard and closes the dialog. Confirm does the same and starts the
 * withdrawal, but only when a password was typed. With an empty field it shows apply_cash_pw_hint
 * and leaves the dialog open; onSendVerify does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

/**
 * 交易密码框的一些点击事件
 */
public class TransPasswordListener implements HBTransPasswordDialog.OnDialogClickListener {
    final HBApplyCashActivity activity;

    public TransPasswordListener(HBApplyCashActivity activity) {
        this.activity = activity;
    }

    public void onCancel() {
        this.activity.mHBKeyBoard.hideMyKeyBoard();
        HBApplyCashActivity.getTransPasswordDialog(this.activity).dismiss();
    }

    public void onConfirm() {
        if (!TextUtils.isEmpty(HBApplyCashActivity.getTransPasswordDialog(this.activity).getEditText())) {
            this.activity.mHBKeyBoard.hideMyKeyBoard();
            HBApplyCashActivity.getTransPasswordDialog(this.activity).dismiss();
            HBApplyCashActivity.startSureApplyCash(this.activity);
            return;
        }
        // Reached only for an empty password, so startSureApplyCash never runs without one.
        this.activity.fail(R.string.apply_cash_pw_hint);
    }

    public void onSendVerify() {
    }
}
