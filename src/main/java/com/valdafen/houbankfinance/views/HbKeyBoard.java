/*
 * Keyboard view whose content is rebuilt from scratch by the add...Layout methods: an optional
 * title bar inflated from a layout, then one horizontal row of buttons for each row of key texts.
 * Every button and the title's finish key share one click listener. It sorts each click into
 * finish, delete or character and passes it to the single OnHbKeyboardClickListener, if one is
 * set.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valdafen.houbankfinance.R;

/**
 * 自定义键盘视图，由 HbKeyBoradUtil 加到窗口底部. 数字、字母、符号三种按键页，
 * 可带一条标题栏（含完成键）. 按键通过 OnHbKeyboardClickListener 通知出去.
 */
public class HbKeyBoard extends LinearLayout {

	/** Marks the delete key among the key texts. */
	private static final String KEY_DELETE = "DEL";

	/**
	 * Row shapes: the number page has four rows of three, and the letter and symbol pages have
	 * rows of 10, 9 and 8 keys, with delete last.
	 */
	private static final String[][] NUM_KEYS = { { "1", "2", "3" }, { "4", "5", "6" }, { "7", "8", "9" },
			{ ".", "0", KEY_DELETE } };
	private static final String[][] LETTER_KEYS = { { "q", "w", "e", "r", "t", "y", "u", "i", "o", "p" },
			{ "a", "s", "d", "f", "g", "h", "j", "k", "l" }, { "z", "x", "c", "v", "b", "n", "m", KEY_DELETE } };
	private static final String[][] SYMBOL_KEYS = { { "!", "@", "#", "$", "%", "^", "&", "*", "(", ")" },
			{ "-", "_", "+", "=", "/", "\\", ":", ";", "?" }, { ",", ".", "'", "\"", "~", "<", ">", KEY_DELETE } };

	private OnHbKeyboardClickListener keyboardClickListener;

	public HbKeyBoard(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.rgb(0xd1, 0xd5, 0xdb));
	}

	public void setOnHbKeyboardClickListener(OnHbKeyboardClickListener l) {
		keyboardClickListener = l;
	}

	public void addNumLayout() {
		// Cleared first so that switching pages replaces the old keys instead of stacking the new
		// ones below them.
		removeAllViews();
		addTitle();
		addKeys(NUM_KEYS);
	}

	public void addNumLayoutNoTitle() {
		removeAllViews();
		addKeys(NUM_KEYS);
	}

	public void addLetterLayout() {
		removeAllViews();
		addTitle();
		addKeys(LETTER_KEYS);
	}

	public void addSymbolLayout() {
		removeAllViews();
		addTitle();
		addKeys(SYMBOL_KEYS);
	}

	private void addTitle() {
		// Inflated without attaching so the layout params come from this view, and then added as
		// the first child.
		View title = LayoutInflater.from(getContext()).inflate(R.layout.view_hb_keyboard_title, this, false);
		title.findViewById(R.id.hb_keyboard_finish).setOnClickListener(keyClickListener);
		addView(title);
	}

	private void addKeys(String[][] rows) {
		for (String[] row : rows) {
			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setOrientation(HORIZONTAL);
			rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			for (String key : row) {
				Button button = new Button(getContext());
				// The tag holds the key text. It is how clicks are told apart, because the delete
				// button shows a resource string but keeps "DEL" as its tag.
				button.setTag(key);
				button.setText(KEY_DELETE.equals(key) ? getContext().getString(R.string.hb_keyboard_delete) : key);
				button.setOnClickListener(keyClickListener);
				// Width 0 with weight 1 splits the row evenly: each key in a 10-key row gets a
				// tenth of the width, and each key on the number page gets a third.
				rowLayout.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(rowLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when any
	 * layout method adds buttons.
	 */
	private View.OnClickListener keyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// With no listener set, clicks are ignored instead of failing.
			if (keyboardClickListener == null) {
				return;
			}
			// Only the finish key is matched by id; the created key buttons have no id, so they go
			// on to the tag checks.
			if (v.getId() == R.id.hb_keyboard_finish) {
				keyboardClickListener.onFinishClick();
			} else if (KEY_DELETE.equals(v.getTag())) {
				keyboardClickListener.onDeleteClick();
			} else {
				keyboardClickListener.onKeyClick((String) v.getTag());
			}
		}
	};

	/**
	 * 按键监听.
	 */
	public interface OnHbKeyboardClickListener {
		/** A character key; key is the text it types. */
		void onKeyClick(String key);

		void onDeleteClick();

		/** The title bar's finish key. */
		void onFinishClick();
	}
}
