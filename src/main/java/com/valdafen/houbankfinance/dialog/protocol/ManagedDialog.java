/*
 * Base protocol that stores its id and owning Activity, and routes show and dismiss through that
 * Activity's managed-dialog calls by id. Subclasses supply create and prepare.
 */
package com.valdafen.houbankfinance.dialog.protocol;

import android.app.Activity;

/**
 * 由Activity托管显示和关闭的对话框
 */
public abstract class ManagedDialog implements IDialogProtocol {
    private int dialogId;

    public Activity mActivity;

    public ManagedDialog(Activity activity, int dialogId) {
        this.mActivity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public int getDialogId() {
        return dialogId;
    }

    @Override
    public void show() {
        mActivity.showDialog(dialogId);
    }

    @Override
    public void dismiss() {
        mActivity.dismissDialog(dialogId);
    }
}
