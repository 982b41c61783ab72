package com.valdafen.houbankfinance.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;

/**
 * The app's message dialog: an optional title, a message, and one or two buttons that share one
 * click listener. The first button (first text of setButtonText) has the id updaterightnow, the
 * second updatecancel.
 */
public class HBBaseDialog extends Dialog {

	private TextView titleView;
	private View titleLine;
	private TextView contentView;
	private TextView leftButton;
	private View buttonLine;
	private TextView rightButton;

	public HBBaseDialog(Context context) {
		super(context, R.style.Dialog);
		setContentView(R.layout.dialog_hb_base);
		titleView = (TextView) findViewById(R.id.dialog_title);
		titleLine = findViewById(R.id.dialog_title_line);
		contentView = (TextView) findViewById(R.id.dialog_content);
		leftButton = (TextView) findViewById(R.id.updaterightnow);
		buttonLine = findViewById(R.id.view_line);
		rightButton = (TextView) findViewById(R.id.updatecancel);
	}

	/**
	 * Shows or hides the title and the line under it.
	 */
	public void hasTitle(boolean hasTitle) {
		int visibility = hasTitle ? View.VISIBLE : View.GONE;
		titleView.setVisibility(visibility);
		titleLine.setVisibility(visibility);
	}

	/**
	 * true leaves only the first button.
	 */
	public void isHideRightButton(boolean hide) {
		int visibility = hide ? View.GONE : View.VISIBLE;
		buttonLine.setVisibility(visibility);
		rightButton.setVisibility(visibility);
	}

	public void setDialogTitle(String title) {
		titleView.setText(title);
	}

	public void setButtonText(String left, String right) {
		leftButton.setText(left);
		rightButton.setText(right);
	}

	public void setContent(CharSequence content) {
		contentView.setText(content);
	}

	/**
	 * Adds to the message, e.g. a coloured span after plain text.
	 */
	public void appendContent(CharSequence content) {
		contentView.append(content);
	}

	/**
	 * The one listener of both buttons; it tells them apart by id.
	 */
	public void setClickListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
		rightButton.setOnClickListener(listener);
	}
}
