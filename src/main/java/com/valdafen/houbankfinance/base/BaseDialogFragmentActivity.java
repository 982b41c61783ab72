/*
 * Same id-based managed-dialog routing as BaseDialogActivity, built on BaseFragmentActivity:
 * registered IDialogProtocol entries create and prepare dialogs by id.
 */
package com.valdafen.houbankfinance.base;

import android.app.Dialog;
import android.os.Bundle;

import com.valdafen.houbankfinance.dialog.protocol.DialogRegistry;
import com.valdafen.houbankfinance.dialog.protocol.IDialogProtocol;

public abstract class BaseDialogFragmentActivity extends BaseFragmentActivity {

	protected abstract void registerDialogs();

	private DialogRegistry dialogRegistry = new DialogRegistry();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclass registration runs right after BaseFragmentActivity.onCreate, before any dialog
		// id can be requested from the registry.
		registerDialogs();
	}

	public void registerDialog(IDialogProtocol protocol) {
		this.dialogRegistry.registerDialog(protocol);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return this.dialogRegistry.create(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		this.dialogRegistry.prepare(id, dialog);
	}
}
