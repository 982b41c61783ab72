/*
 * Progress indicator managed as a ManagedDialog and backed by a platform ProgressDialog. create
 * and prepare both apply the stored style, message, indeterminate flag and cancelable flag.
 * prepare also applies cancelTouchOut, so changes made through the setters reach a dialog that
 * already exists.
 */
package com.valdafen.houbankfinance.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.protocol.ManagedDialog;

public class HBProgressDialog extends ManagedDialog {

	private int progressStyle;

	private boolean indeterminate;

	private boolean cancelable;

	private String message;

	/**
	 * Defaults to false and is applied only in prepare.
	 */
	private boolean cancelTouchOut;

	public void setmMessage(String mMessage) {
		this.message = mMessage;
	}

	public void setmProgressStyle(int style) {
		this.progressStyle = style;
	}

	/**
	 * Defaults to a spinner that is not indeterminate and can be cancelled; the message is read
	 * from the resource id once.
	 */
	public HBProgressDialog(Activity activity, int id, int messageId) {
		super(activity, id);
		this.message = activity.getString(messageId);
		this.progressStyle = ProgressDialog.STYLE_SPINNER;
		this.indeterminate = false;
		this.cancelable = true;
	}

	public HBProgressDialog(BaseDialogActivity activity, int id, int messageId,
			int progressStyle, boolean indeterminate, boolean cancelable) {
		super(activity, id);
		this.message = activity.getString(messageId);
		this.progressStyle = progressStyle;
		this.indeterminate = indeterminate;
		this.cancelable = cancelable;
	}

	@Override
	public Dialog create() {
		ProgressDialog dialog = new ProgressDialog(mActivity);
		dialog.setProgressStyle(progressStyle);
		dialog.setMessage(this.message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		return dialog;
	}

	@Override
	public void prepare(Dialog dialog) {
		ProgressDialog progressDialog = (ProgressDialog) dialog;
		// Reapplying every field lets setmMessage, setmProgressStyle and the other setters update
		// a dialog built earlier.
		progressDialog.setProgressStyle(progressStyle);
		progressDialog.setMessage(this.message);
		progressDialog.setIndeterminate(indeterminate);
		progressDialog.setCancelable(cancelable);
		progressDialog.setCanceledOnTouchOutside(cancelTouchOut);
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setCancelTouchOut(boolean cancel) {
		cancelTouchOut = cancel;
	}
}
