/*
 * Maps dialog ids to protocol objects so dialogs can be built and refreshed by id. A protocol must
 * be registered before create or prepare is called for its id.
 */
package com.valdafen.houbankfinance.dialog.protocol;

import android.app.Dialog;
import android.util.SparseArray;

/**
 * 按对话框ID注册并创建、准备对话框
 */
public class DialogRegistry {

    private SparseArray<IDialogProtocol> protocols;

    public DialogRegistry() {
        protocols = new SparseArray<IDialogProtocol>();
    }

    public void registerDialog(IDialogProtocol protocol) {
        // A later registration with the same id replaces the earlier protocol.
        protocols.put(protocol.getDialogId(), protocol);
    }

    public Dialog create(int dialogId) {
        IDialogProtocol protocol = protocols.get(dialogId);
        // An unknown id yields null here, while prepare throws for the same case.
        return protocol == null ? null : protocol.create();
    }

    public void prepare(int dialogId, Dialog dialog) {
        IDialogProtocol protocol = protocols.get(dialogId);
        if (protocol == null) {
            throw new RuntimeException("Dialog id is not registered: " + dialogId);
        }
        protocol.prepare(dialog);
    }
}
