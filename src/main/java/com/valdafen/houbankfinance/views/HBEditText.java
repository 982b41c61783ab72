/*
 * Compound input field built from an inflated layout of label, EditText, clear icon and bottom
 * line, all filled from four layout attributes when it is created. The clear icon's visibility is
 * worked out in one place, refreshIcon, from three inputs: the noicon switch, whether the field is
 * enabled, and whether it holds text. Every path that changes one of them calls refreshIcon again:
 * text edits through a watcher, noicon and setEditEnable. Other setters reach straight through to
 * the inner EditText, which getEdit also hands out.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;

/**
 * 统一样式的输入框：左侧标签、输入框、清除图标，底部一条分隔线.
 * 布局中可用 android:text (标签)、android:hint、android:inputType、android:maxLength.
 */
public class HBEditText extends LinearLayout {

	public static final int TYPE_TEXT = 0;
	public static final int TYPE_NUMBER = 1;
	public static final int TYPE_PASSWORD = 2;

	/** obtainStyledAttributes needs these in ascending id order. */
	private static final int[] ATTRS = new int[] { android.R.attr.text, android.R.attr.hint,
			android.R.attr.maxLength, android.R.attr.inputType };

	private TextView labelView;
	private EditText editText;
	private ImageView iconView;
	private View lineView;
	/** noicon() turns the clear icon off for good. */
	private boolean iconEnabled = true;

	public HBEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		// Inflating with this as the root adds the layout's children to this view, so the
		// findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.view_hb_edit_text, this);
		labelView = (TextView) findViewById(R.id.hb_edit_label);
		editText = (EditText) findViewById(R.id.hb_edit_input);
		iconView = (ImageView) findViewById(R.id.hb_edit_icon);
		lineView = findViewById(R.id.hb_edit_line);

		TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
		// The indexes follow the ATTRS order: 0 label, 1 hint, 2 maxLength, 3 inputType.
		CharSequence label = a.getText(0);
		if (TextUtils.isEmpty(label)) {
			labelView.setVisibility(View.GONE);
		} else {
			labelView.setText(label);
		}
		editText.setHint(a.getText(1));
		// -1 means the layout gave no maxLength. A value of 0 is still applied and then lets
		// nothing be typed.
		int maxLength = a.getInt(2, -1);
		if (maxLength >= 0) {
			setMaxLength(maxLength);
		}
		// TYPE_NULL stands for "not given", so the field's own input type is left alone unless the
		// layout sets one.
		int inputType = a.getInt(3, InputType.TYPE_NULL);
		if (inputType != InputType.TYPE_NULL) {
			editText.setInputType(inputType);
		}
		// Recycled only after all four reads; the TypedArray must not be read after this.
		a.recycle();

		// The clear icon shows only while there is text to clear and the field is enabled.
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				refreshIcon();
			}
		});
		iconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing fires afterTextChanged, and that hides the icon again.
				editText.setText("");
			}
		});
		// Run once here so the icon starts out matching the state; an empty field starts with it
		// hidden.
		refreshIcon();
	}

	private void refreshIcon() {
		boolean show = iconEnabled && editText.isEnabled() && editText.length() > 0;
		iconView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public EditText getEdit() {
		return editText;
	}

	public Editable getText() {
		return editText.getText();
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

	public void setOnTextChange(OnTextChangeListener listener) {
		// The listener is added, not swapped in, so calling this twice leaves both watchers
		// active.
		editText.addTextChangedListener(listener);
	}

	public void hideLine(boolean hide) {
		lineView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	public void noicon() {
		iconEnabled = false;
		refreshIcon();
	}

	public void setEditEnable(boolean enabled) {
		editText.setEnabled(enabled);
		// Enabling or disabling fires no text change, so the icon has to be refreshed here by
		// hand.
		refreshIcon();
	}

	public void setLabel(String label) {
		labelView.setText(label);
		// Shows the label again even if an empty layout label or hideLable hid it before.
		labelView.setVisibility(View.VISIBLE);
	}

	public void hideLable() {
		labelView.setVisibility(View.GONE);
	}

	/**
	 * Masks the input; the keyboard type is left as it is.
	 */
	public void setInputMethodPassword() {
		editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	/**
	 * Asks for a text keyboard; a password mask already set stays.
	 */
	public void setInputMethodText() {
		editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
	}

	public void setMaxLength(int maxLength) {
		// Replaces the whole filter list, so any filter set before on the field is dropped.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	/**
	 * @param type TYPE_TEXT, TYPE_NUMBER or TYPE_PASSWORD
	 */
	public void setType(int type) {
		switch (type) {
		case TYPE_NUMBER:
			// Changes only the requested keyboard to a decimal number pad; no key listener is
			// installed.
			editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			break;
		case TYPE_PASSWORD:
			setInputMethodPassword();
			break;
		// TYPE_TEXT and any unknown value both get a text keyboard.
		default:
			editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
			break;
		}
	}

	/**
	 * 输入内容变化监听.
	 */
	public interface OnTextChangeListener extends TextWatcher {
	}
}
