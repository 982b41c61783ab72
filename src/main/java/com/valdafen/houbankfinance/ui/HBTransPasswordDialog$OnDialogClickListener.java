package com.valdafen.houbankfinance.ui;

/**
 * Hooks for the dialog's confirm, cancel and send-verify buttons.
 */
public interface HBTransPasswordDialog$OnDialogClickListener {
    public void onConfirm();
    public void onCancel();
    public void onSendVerify();
}
