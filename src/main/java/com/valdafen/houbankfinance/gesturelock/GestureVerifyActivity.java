package com.valdafen.houbankfinance.gesturelock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import unnamed.GestureVerifyCallback;

/**
 * 手势密码验证界面: shown on start (with EXTRA_FROM_MAIN, then MainActivity follows) and on return
 * from the background over the screen that was left. The drawn gesture is checked against the
 * stored one by GestureVerifyCallback. Each wrong gesture uses one of MAX_TIMES tries; when none
 * is left, or on "forgotten" / "other account", the login is cleared and LoginActivity opens.
 */
public class GestureVerifyActivity extends Activity implements View.OnClickListener {

	/** Marks a start from the app's launch: after unlocking or logging in, MainActivity opens. */
	public static final String EXTRA_FROM_MAIN = "com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity.EXTRA_FROM_MAIN";

	/** Wrong gestures allowed before the lock is cleared and the user must log in. */
	private static final int MAX_TIMES = 5;

	/** True while a verify screen exists, so no second one is opened. */
	public static boolean IS_SHOW = false;

	private Context mContext;
	private TextView mTextTip;
	private GestureContentView mGestureContentView;
	private int remainingTimes = MAX_TIMES;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IS_SHOW = true;
		mContext = this;
		setContentView(R.layout.activity_gesture_verify);
		((TextView) findViewById(R.id.text_phone_number)).setText(
				FormatUtil.formatterPhone(SharedPreferencesUtil.getBindingPhone(mContext)));
		mTextTip = (TextView) findViewById(R.id.text_tip);
		findViewById(R.id.text_forget_gesture).setOnClickListener(this);
		findViewById(R.id.text_other_account).setOnClickListener(this);
		mGestureContentView = new GestureContentView(this, true,
				SharedPreferencesUtil.getGesturePassWord(mContext), new GestureVerifyCallback(this));
		mGestureContentView.setParentView((FrameLayout) findViewById(R.id.gesture_container));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		IS_SHOW = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_forget_gesture:
		case R.id.text_other_account:
			clearGestureLock();
			goToLogin();
			break;
		default:
			break;
		}
	}

	/**
	 * Back does not pass the lock: the app goes to the background with this screen on top.
	 */
	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
	}

	/**
	 * Logs out: the stored login, and with it the gesture password and the lock flag, is cleared,
	 * and the screens that need a login are closed.
	 */
	private void clearGestureLock() {
		SharedPreferencesUtil.reset(mContext);
		WalletApplication.getApplication(this).resetActivity();
	}

	/**
	 * Opens LoginActivity, passing on the launch marker and the update entity so that leaving the
	 * login opens MainActivity as unlocking would.
	 */
	private void goToLogin() {
		Intent intent = new Intent(mContext, LoginActivity.class);
		if (getIntent().hasExtra(EXTRA_FROM_MAIN)) {
			intent.putExtra(EXTRA_FROM_MAIN, true);
			if (getIntent().hasExtra(MainActivity.EXTRA_UPDATEENTITY)) {
				intent.putExtra(MainActivity.EXTRA_UPDATEENTITY,
						getIntent().getSerializableExtra(MainActivity.EXTRA_UPDATEENTITY));
			}
		}
		startActivity(intent);
		finish();
	}

	// Accessors for GestureVerifyCallback.

	public static Context getContext(GestureVerifyActivity activity) {
		return activity.mContext;
	}

	public static TextView getTextTip(GestureVerifyActivity activity) {
		return activity.mTextTip;
	}

	public static GestureContentView getGestureContentView(GestureVerifyActivity activity) {
		return activity.mGestureContentView;
	}

	public static void decreaseRemainingTimes(GestureVerifyActivity activity) {
		activity.remainingTimes--;
	}

	public static int getRemainingTimes(GestureVerifyActivity activity) {
		return activity.remainingTimes;
	}

	public static void clearGestureLock(GestureVerifyActivity activity) {
		activity.clearGestureLock();
	}

	public static void goToLogin(GestureVerifyActivity activity) {
		activity.goToLogin();
	}
}
