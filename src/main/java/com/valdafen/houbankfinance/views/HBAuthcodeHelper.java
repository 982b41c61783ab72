/*
 * A Button that, from either constructor, installs an AuthcodeCallClickListener built around
 * itself as its click handler.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.AuthcodeCallClickListener;

public class HBAuthcodeHelper extends Button {
	public HBAuthcodeHelper(Context context) {
		// Delegates so that both construction paths install the listener.
		this(context, null);
	}

	public HBAuthcodeHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupClickListener();
	}

	private void setupClickListener() {
		setOnClickListener(new AuthcodeCallClickListener(HBAuthcodeHelper.this));
	}
}
