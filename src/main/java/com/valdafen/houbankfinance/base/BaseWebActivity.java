/*
 * Base activity for Cordova web screens that shows a gesture lock and syncs login time when the
 * user comes back to the app. onCreate sets mContext, starts a ScreenObserver with a
 * WebScreenStateHandler, and builds a toast helper and an offline dialog. onStop records whether
 * the app is still in the foreground, and onResume uses that record, plus the home and
 * notification flags in SharedPreferencesUtil, to decide whether to run showGestureIfNeeded and
 * syncLoginState. updateAppState, reached through checkAppState, acts only for the activity stored
 * in WalletApplication.app.activity. Network work goes through BackgroundExecutor via
 * executeRequest.
 */
package com.valdafen.houbankfinance.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.gesturelock.AppUtil;
import com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity;
import com.valdafen.houbankfinance.resever.ScreenObserver;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.views.HBToast;

import org.apache.cordova.CordovaActivity;

import unnamed.WebClickListener;
import unnamed.WebLogoutPusherTask;
import unnamed.WebModifyLoginTimeTask;
import unnamed.WebScreenStateHandler;

public abstract class BaseWebActivity extends CordovaActivity {

	private HBToast toast;
	public static final String TAG = "BaseWebActivity";
	/**
	 * Starts true, so the first onResume runs the gesture check only when the home or notification
	 * flag is set; onStop and updateAppState set it to false.
	 */
	private boolean isForeground = true;
	private boolean isActive = true;
	/**
	 * True from onResume until onPause; updateAppState uses it to show the gesture screen at most
	 * once per resume.
	 */
	private boolean isResumed = false;
	Handler handler = new Handler();
	private HBBaseDialog dialog;

	private ScreenObserver screenObserver;
	public Activity mContext;

	/**
	 * Static entry point for other classes; it does nothing unless this activity is the one
	 * registered in onResume.
	 */
	public static void checkAppState(BaseWebActivity activity) {
		activity.updateAppState();
	}

	/**
	 * Returns null until onCreate has run initDialog.
	 */
	public static HBBaseDialog getDialog(BaseWebActivity activity) {
		return activity.dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the HBToast below, which is built from mContext.
		initContext();
		screenObserver = new ScreenObserver(this);
		screenObserver.requestScreenStateUpdate(new WebScreenStateHandler(this));
		toast = new HBToast(mContext);

		initDialog();
	}

	/**
	 * The dialog cannot be dismissed by back or by an outside touch, and its right button is
	 * hidden, so it closes only through the relogin button handled by WebClickListener.
	 */
	private void initDialog() {
		dialog = new HBBaseDialog(this);
		dialog.hasTitle(true);
		dialog.isHideRightButton(true);
		dialog.setCancelable(false);
		dialog.setDialogTitle(getString(R.string.offline));
		dialog.setButtonText(getString(R.string.relogin), null);
		dialog.setCanceledOnTouchOutside(false);
		// clickListener is a field initializer, so it is already set when onCreate calls this.
		dialog.setClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new WebClickListener(this);

	// ------------------------------------------------------------------------
	// 登录
	// ------------------------------------------------------------------------
	public void login() {
		intent(LoginActivity.class);
		animToUp();
	}

	/**
	 * 从上划入
	 */
	public void animToUp() {
		overridePendingTransition(R.anim.trans_up_t, R.anim.trans_out);
	}

	/**
	 * 从下划入
	 */
	public void animToDown() {
		overridePendingTransition(R.anim.trans_ino, R.anim.trans_out2);
	}

	public void intent(Class<?> cls) {
		startActivity(new Intent(BaseWebActivity.this, cls));
	}

	// ------------------------------------------------------------------------
	// 退出登录
	// ------------------------------------------------------------------------
	public void logout() {
		// Clears all stored preferences, including the user id that isLoggedIn checks, before the
		// application resets its activities.
		SharedPreferencesUtil.reset(BaseWebActivity.this);
		WalletApplication.getApplication(BaseWebActivity.this)
				.resetActivity();
	}

	public void LogoutDevice() {
		String userId = SharedPreferencesUtil.getUserId(mContext);
		// Sends the stored user id, which is empty when nobody is logged in.
		executeRequest(new WebLogoutPusherTask(this, "", 0, "", userId));

	}

	/**
	 * 清空通知栏通知
	 */
	public void clearNotifications() {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels only the notification with id 1; other notifications stay.
		manager.cancel(1);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	// ------------------------------------------------------------------------
	// onKeyUp
	// ------------------------------------------------------------------------
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back first walks the web view history, and the activity's own back handling runs only
		// when there is no page to return to.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (appView.canGoBack()) {
				appView.goBack();
			} else {
				onBackPressed();
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	// ------------------------------------------------------------------------
	// 异步任务
	// ------------------------------------------------------------------------
	public void executeRequest(Task task) {
		BackgroundExecutor.execute(task);
	}

	// ------------------------------------------------------------------------
	// 同步登录
	// ------------------------------------------------------------------------
	private void syncLoginState() {
		if (isLoggedIn()) {
			executeRequest(new WebModifyLoginTimeTask(this, "", 0, ""));
		}
	}

	// ------------------------------------------------------------------------
	// 是否已登录
	// ------------------------------------------------------------------------
	public boolean isLoggedIn() {
		// Being logged in means only that a non-empty user id is stored.
		return !TextUtils.isEmpty(SharedPreferencesUtil.getUserId(mContext));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Clears the background flag that onStop set.
		SharedPreferencesUtil.setBackGround(mContext, false);

		Log.e(TAG,
				"WEB onResume isForeground:" + isForeground
						+ " g s:"
						+ SharedPreferencesUtil.getNotifyStatus(mContext));
		Log.e(TAG,
				"WEB onResume isHome :"
						+ SharedPreferencesUtil.isHome(mContext));
		// Registers this activity as the current one, which updateAppState checks before acting.
		WalletApplication.app.activity = this;

		isResumed = true;

		// Runs after a return from the background, the home screen or a notification; for example,
		// pressing home makes onStop set isForeground to false, so the next resume shows the
		// gesture lock and syncs login time.
		if (!isForeground || SharedPreferencesUtil.isHome(mContext)
				|| SharedPreferencesUtil.getNotifyStatus(mContext)) {
			showGestureIfNeeded();
			syncLoginState();
		}

		// Resetting these flags after the check stops a later resume inside the app from
		// triggering the gesture lock again.
		isForeground = true;
		SharedPreferencesUtil.saveHome(mContext, false);
		SharedPreferencesUtil.setNotifyStatus(mContext, false);
		SharedPreferencesUtil.setShowGesture(mContext, false);

	}

	private void showGestureIfNeeded() {
		Log.e(TAG,
				"WEB password isshow:" + GestureVerifyActivity.IS_SHOW
						+ " g s:"
						+ SharedPreferencesUtil.getNotifyStatus(mContext));
		Log.e(TAG,
				"WEB launching:"
						+ SharedPreferencesUtil.getShowGesture(mContext));
		// 如果正在手势密码activity中则不在启动,如果是通知栏跳转，判断是否显示手势
		if ((!GestureVerifyActivity.IS_SHOW && (!SharedPreferencesUtil
				.getNotifyStatus(mContext)))
				|| (SharedPreferencesUtil.getNotifyStatus(mContext) && SharedPreferencesUtil
						.getShowGesture(mContext))

		) {
			Log.e(TAG, "WEB Gestrue ok");
			if (!TextUtils.isEmpty(SharedPreferencesUtil
					.getUserId(mContext))) {
				Log.e(TAG, "WEB Gestrue ok2");
				if (!TextUtils.isEmpty(SharedPreferencesUtil
						.getGesturePassWord(mContext))
						&& SharedPreferencesUtil.isLocked(mContext)) {
					Log.e(TAG, "WEB Gestrue ok3");
					Intent intent = new Intent(BaseWebActivity.this,
							GestureVerifyActivity.class);
					startActivity(intent);
				}

			}
		}
	}

	private void updateAppState() {
		// Skips every activity except the current one, so only one activity reacts.
		if (WalletApplication.app.activity != this) {
			return;
		}

		if (AppUtil.isAppOnForeground(this)) {

			// With the app still in the foreground, this shows the gesture lock at most once per
			// resume.
			if (isResumed) {

				showGestureIfNeeded();
				isResumed = false;
			}

			// In every branch, isForeground becomes false, so the next onResume runs the gesture
			// check and the login sync.
			isForeground = false;
			isResumed = false;
		} else {
			isForeground = false;
		}

	}

	@Override
	public void onDestroy() {
		// Cleared before teardown so ui() stops posting runnables; the observer is stopped to
		// match the request made in onCreate.
		isActive = false;
		screenObserver.stopScreenStateUpdate();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Stays true when another screen of this app covered this one, so returning to it does not
		// trigger the gesture lock.
		isForeground = AppUtil.isAppOnForeground(this);

		Log.e(TAG, "WEB onStop isForeground:" + isForeground);
		if (!isForeground) {
			SharedPreferencesUtil.setBackGround(mContext, true);

		}

	}

	public void ui(Runnable r) {
		// Runnables posted after onDestroy are dropped.
		if (isActive) {
			runOnUiThread(r);
		}
	}

	public void success(String text) {
		toast.success(text);
	}

	public void success(int resId) {
		toast.success(resId);
	}

	public void fail(String text) {
		toast.fail(text);
	}

	public void fail(int resId) {
		toast.fail(resId);
	}

	public boolean IsActivityActive() {
		return this.isActive;
	}

	public void refreshView() {
	}

	protected void onPause() {
		super.onPause();
		isResumed = false;

	}

	private void initContext() {
		mContext = this;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		return (T) findViewById(viewId);
	}

	@Override
	protected void onRestoreInstanceState(Bundle outState) {
		super.onRestoreInstanceState(outState);
		// An activity restored from saved state is finished immediately rather than rebuilt.
		finish();
	}

}
