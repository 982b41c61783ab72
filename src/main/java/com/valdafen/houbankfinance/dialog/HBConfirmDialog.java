/*
 * Confirm prompt managed as a ManagedDialog and backed by an AlertDialog. The constructors store a
 * title, a message, button string resources and click listeners. create builds the AlertDialog
 * from these values. prepare reapplies the message, the cancelable flag and a window animation to
 * a dialog that already exists.
 */
package com.valdafen.houbankfinance.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.protocol.EmptyOnClickListener;
import com.valdafen.houbankfinance.dialog.protocol.ManagedDialog;

/**
 * 确认对话框
 */
public class HBConfirmDialog extends ManagedDialog {

    private String title;
    private String message;

    private int positiveButtonRes;
    private int negativeButtonRes;

    /**
     * Defaults to false and is applied only in prepare, not in create.
     */
    private boolean cancelable;

    /**
     * Defaulting to EmptyOnClickListener keeps the listeners non-null when a constructor gets
     * null.
     */
    private DialogInterface.OnClickListener positiveListener = new EmptyOnClickListener();
    private DialogInterface.OnClickListener negativeListener = new EmptyOnClickListener();

    public HBConfirmDialog(Activity activity, int id, String title,
                           String message, int positiveButtonRes,
                           DialogInterface.OnClickListener positiveListener, int negativeButtonRes,
                           DialogInterface.OnClickListener negativeListener) {
        super(activity, id);
        this.title = title;
        this.message = message;
        if (positiveListener != null) {
            this.positiveListener = positiveListener;
        }
        if (negativeListener != null) {
            this.negativeListener = negativeListener;
        }
        this.positiveButtonRes = positiveButtonRes;
        this.negativeButtonRes = negativeButtonRes;
    }

    public HBConfirmDialog(BaseDialogActivity activity, int id, String message,
                           DialogInterface.OnClickListener positiveListener,
                           DialogInterface.OnClickListener negativeListener) {
        // Uses the platform OK and Cancel labels and no title.
        this(activity, id, message, android.R.string.ok, positiveListener,
                android.R.string.cancel, negativeListener);
    }

    public HBConfirmDialog(Activity activity, int id, String message,
                           int positiveButtonRes, DialogInterface.OnClickListener positiveListener,
                           int negativeButtonRes, DialogInterface.OnClickListener negativeListener) {
        // A null title makes create skip setTitle.
        this(activity, id, null, message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener);
    }

    @Override
    public Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        // A resource id of 0 leaves the button out; for example, a negativeButtonRes of 0 gives a
        // dialog with one button.
        if (positiveButtonRes != 0) {
            builder.setPositiveButton(positiveButtonRes, positiveListener);
        }

        if (negativeButtonRes != 0) {
            builder.setNegativeButton(negativeButtonRes, negativeListener);
        }

        return builder.create();
    }

    @Override
    public void prepare(Dialog dialog) {
        // The cast assumes the dialog came from this class's create.
        AlertDialog alertDialog = (AlertDialog) dialog;
        alertDialog.setMessage(message);
        alertDialog.setCancelable(cancelable);
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.ani_synth_dialog);
    }

    /**
     * Returns this for chaining; the new text reaches the shown dialog when prepare next runs.
     */
    public HBConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Null is ignored and the current listener is kept; the builder already holds the old
     * listener, so only a dialog built by a later create uses the new one.
     */
    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        if (listener != null) {
            positiveListener = listener;
        }
    }

}
