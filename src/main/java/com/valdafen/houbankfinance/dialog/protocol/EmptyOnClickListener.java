/*
 * A dialog button click listener that does nothing on any click.
 */
package com.valdafen.houbankfinance.dialog.protocol;

import android.content.DialogInterface;

public class EmptyOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
