/*
 * Single-message alert managed as a ManagedDialog, with one OK button; prepare reapplies the
 * stored message.
 */
package com.valdafen.houbankfinance.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.valdafen.houbankfinance.dialog.protocol.ManagedDialog;

public class HBTipsDialog extends ManagedDialog {

	private String message;

	public HBTipsDialog(Activity activity, int id, String message) {
		super(activity, id);
		this.message = message;
	}

	@Override
	public Dialog create() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage(this.message);
		// A null listener means OK just closes the dialog.
		builder.setPositiveButton(android.R.string.ok, null);
		return builder.create();
	}

	@Override
	public void prepare(Dialog dialog) {
		AlertDialog alterDialog = (AlertDialog) dialog;
		// Reapplying the message here lets setMessage change the text of a dialog that was built
		// earlier.
		alterDialog.setMessage(this.message);
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
