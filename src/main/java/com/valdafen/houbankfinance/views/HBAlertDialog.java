/*
 * A bottom-anchored, full-width dialog built from alertdialog_layout. Its title, message and two
 * buttons are set through AQuery by chainable setters. The negative button starts with an
 * AlertDialogDismissListener, which setNegativeListener can replace.
 */
package com.valdafen.houbankfinance.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;

import unnamed.AlertDialogDismissListener;

public class HBAlertDialog extends Dialog {

	private AQuery query;

	public HBAlertDialog(Context context, boolean cancelable, String title,
			String message) {
		// The dialog theme comes first, then the window animation, then the content set up in
		// initView.
		super(context, R.style.common_dialog);
		this.getWindow().setWindowAnimations(R.style.DialogAnimationCenter);
		// Field initializers run after super() returns, so negativeClickListener already exists
		// when initView attaches it.
		initView(context, cancelable, title, message);
	}

	private void initView(Context context, boolean cancelable, String title,
			String message) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.alertdialog_layout, null);
		setContentView(view);

		// cancelable only controls touches outside the dialog; the back-key behaviour is left at
		// the Dialog default.
		this.setCanceledOnTouchOutside(cancelable);

		query = new AQuery(view);

		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);

		// A String argument picks this class's overload, which writes into the layout's title
		// TextView instead of the window title.
		setTitle(title);
		setMessage(message);

		query.id(R.id.negative_btn).clicked(negativeClickListener);

	}

	public HBAlertDialog setTitle(String title) {
		query.id(R.id.title).text(title);
		return this;
	}

	public HBAlertDialog setMessage(String message) {
		query.id(R.id.message).text(message);
		return this;
	}

	public HBAlertDialog setMessage(String message, int gravity) {
		query.id(R.id.message).text(message);
		query.id(R.id.message).getTextView().setGravity(gravity);
		return this;
	}

	public HBAlertDialog setPositiveBtn(String text) {
		query.id(R.id.positive_btn).text(text);
		return this;
	}

	public HBAlertDialog setNegativeBtn(String text) {
		query.id(R.id.negative_btn).text(text);

		return this;
	}

	public HBAlertDialog setPositiveListener(
			View.OnClickListener listener) {
		// A null listener is ignored, and the button keeps whatever listener it had.
		if (null != listener) {
			query.id(R.id.positive_btn).clicked(listener);
		}
		return this;
	}

	public HBAlertDialog setNegativeListener(
			View.OnClickListener listener) {
		if (null != listener) {
			// A listener given here replaces the default negativeClickListener on the button.
			query.id(R.id.negative_btn).clicked(listener);
		}

		return this;
	}
	private View.OnClickListener negativeClickListener = new AlertDialogDismissListener(
			this);

}
