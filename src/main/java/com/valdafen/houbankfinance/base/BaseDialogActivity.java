/*
 * Lets subclasses use the platform's id-based managed dialogs by keeping IDialogProtocol entries
 * in a DialogRegistry that creates and prepares each dialog by id.
 */
package com.valdafen.houbankfinance.base;

import android.app.Dialog;
import android.os.Bundle;

import com.valdafen.houbankfinance.dialog.protocol.DialogRegistry;
import com.valdafen.houbankfinance.dialog.protocol.IDialogProtocol;

public abstract class BaseDialogActivity extends BaseActivity {

	protected abstract void registerDialogs();

	private DialogRegistry dialogRegistry = new DialogRegistry();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration runs after BaseActivity.onCreate, so the layout and shared dialog already
		// exist; onCreateDialog and onPrepareDialog then look ids up in the registry.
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
