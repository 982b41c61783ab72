/*
 * Sets up a new gesture password. The screen builds a GestureContentView with false and an empty
 * code, where GestureVerifyActivity passes true and the stored gesture, and sends every finished
 * drawing to a GestureInputCallback bound to this activity. The two-drawing state lives in
 * mIsFirstInput and mFirstPassword. The callback reads and changes that state only through the
 * static accessors at the end of the class, and resetInput returns both to their starting values.
 * updateCodeList drives the LockIndicator preview, which starts empty in onCreate.
 */
package com.valdafen.houbankfinance.gesturelock;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;

import unnamed.GestureInputCallback;

/**
 * 手势密码设置界面: the gesture is drawn twice and must match; the first one is shown in the
 * LockIndicator. GestureInputCallback checks each input, saves the gesture with
 * SharedPreferencesUtil and finishes with RESULT_OK. Leaving any other way gives RESULT_CANCELED.
 */
public class GestureEditActivity extends Activity implements View.OnClickListener {

	/** A gesture joins at least this many points. */
	private static final int MIN_POINTS = 4;

	private LockIndicator mLockIndicator;
	private TextView mTextTip;
	private GestureContentView mGestureContentView;
	/**
	 * True until a first valid drawing is kept. The callback changes it through setIsFirstInput,
	 * and resetInput sets it back to true.
	 */
	private boolean mIsFirstInput = true;
	/**
	 * The first drawing kept for comparison with the second. It is null before a first drawing and
	 * after resetInput.
	 */
	private String mFirstPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_edit);
		((TextView) findViewById(R.id.head_title_textview)).setText(R.string.setup_gesture_code);
		findViewById(R.id.light_actionbar_back_button).setOnClickListener(this);
		findViewById(R.id.text_reset).setOnClickListener(this);
		mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
		mTextTip = (TextView) findViewById(R.id.text_tip);
		mGestureContentView = new GestureContentView(this, false, "", new GestureInputCallback(this));
		// The drawing grid is placed inside the layout's gesture_container frame.
		mGestureContentView.setParentView((FrameLayout) findViewById(R.id.gesture_container));
		// The indicator starts with no point lit.
		updateCodeList("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.light_actionbar_back_button:
			finish();
			break;
		case R.id.text_reset:
			// 重新设置: back to the first drawing.
			resetInput();
			// The reset also clears the lines on the grid, so both the grid and the indicator
			// match the first-drawing state.
			mGestureContentView.clearDrawlineState(0L);
			mTextTip.setText(R.string.set_gesture_pattern);
			mTextTip.setTextColor(getResources().getColor(R.color.font_shallow));
			break;
		default:
			break;
		}
	}

	private void updateCodeList(String inputCode) {
		mLockIndicator.setPath(inputCode);
	}

	private boolean isInputPassValidate(String inputPassword) {
		// Each point adds one character, so a drawing must have at least MIN_POINTS characters.
		// "1235" (4) passes and "123" fails. null or "" fails before its length is read.
		return !TextUtils.isEmpty(inputPassword) && inputPassword.length() >= MIN_POINTS;
	}

	/** After two different drawings: the next one is a first drawing again. */
	private void resetInput() {
		mIsFirstInput = true;
		// Cleared so that the next drawing is never compared with a discarded first one.
		mFirstPassword = null;
		updateCodeList("");
	}

	// Accessors for GestureInputCallback.

	public static boolean isInputPassValidate(GestureEditActivity activity, String inputPassword) {
		// Each static accessor only forwards to, reads or writes the matching private member for
		// the callback.
		return activity.isInputPassValidate(inputPassword);
	}

	public static TextView getTextTip(GestureEditActivity activity) {
		return activity.mTextTip;
	}

	public static GestureContentView getGestureContentView(GestureEditActivity activity) {
		return activity.mGestureContentView;
	}

	public static boolean isFirstInput(GestureEditActivity activity) {
		return activity.mIsFirstInput;
	}

	public static void setIsFirstInput(GestureEditActivity activity, boolean isFirstInput) {
		activity.mIsFirstInput = isFirstInput;
	}

	public static String getFirstPassword(GestureEditActivity activity) {
		return activity.mFirstPassword;
	}

	public static void setFirstPassword(GestureEditActivity activity, String firstPassword) {
		activity.mFirstPassword = firstPassword;
	}

	public static void updateCodeList(GestureEditActivity activity, String inputCode) {
		activity.updateCodeList(inputCode);
	}

	public static void resetInput(GestureEditActivity activity) {
		activity.resetInput();
	}
}
