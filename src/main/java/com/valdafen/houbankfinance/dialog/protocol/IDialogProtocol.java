/*
 * Contract for an id-keyed dialog that can create, refresh, show and dismiss itself.
 */
package com.valdafen.houbankfinance.dialog.protocol;

import android.app.Dialog;

public interface IDialogProtocol {
    public int getDialogId();

    public Dialog create();

    public void prepare(Dialog dialog);

    public void show();

    public void dismiss();
}
