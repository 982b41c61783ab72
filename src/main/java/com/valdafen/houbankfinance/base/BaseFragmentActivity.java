/*
 * Base activity that hooks every screen into shared app state. onCreate first calls the subclass's
 * contentView, then builds the toast, a screen-state observer and a one-button dialog, and
 * registers the instance with WalletApplication; onDestroy stops the observer and removes the
 * registration. onStop, onResume and handleForegroundCheck work together to track whether the app
 * left the foreground, using isForeground, hasResumed and outFromApp plus the background and home
 * flags kept in SharedPreferencesUtil. When a resume follows such an exit, the gesture-lock screen
 * is opened and a login-time update is queued. The other methods are helpers for toasts,
 * navigation, web pages, soft input and background tasks.
 */
package com.valdafen.houbankfinance.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.gesturelock.AppUtil;
import com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity;
import com.valdafen.houbankfinance.resever.ScreenObserver;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.HBToast;

import java.util.List;

import unnamed.ScreenStateHandler;
import unnamed.BackClickListener2;
import unnamed.ModifyLoginTimeTask;
import unnamed.LogoutClickListener;
import unnamed.LogoutPusherTask;

public abstract class BaseFragmentActivity extends FragmentActivity {
	/**
	 * Set to this in onCreate and again in onResume; the helpers pass it wherever a Context is
	 * needed.
	 */
	public BaseFragmentActivity mContext;
	public static final String TAG = "BaseFragmentActivity";
	public static final int TYPE_INVEST = 0;
	public static final int TYPE_MINE = 1;
	public static final int TYPE_MORE = 2;
	/**
	 * Cleared in onDestroy, in onRestoreInstanceState or through setActivityActive(false); ui()
	 * drops its Runnable while this is false.
	 */
	private boolean isActive = true;
	/**
	 * One-shot flag set through setOutFromApp: the next onResume clears it and skips the
	 * gesture-lock and login-time checks once.
	 */
	private boolean outFromApp = false;
	/**
	 * Set false when onStop or handleForegroundCheck finds the app out of the foreground; the next
	 * onResume then runs the lock checks and sets it back to true.
	 */
	private boolean isForeground = true;
	private boolean hasResumed = false; // if onResume comes true else false
	private HBToast toast;
	/**
	 * When true, onStop shows a failure toast each time it finds the app in the background.
	 */
	public boolean mIsShowBackgroundHints = true;
	private ScreenObserver screenObserver;
	private HBBaseDialog dialog;

	/**
	 * This static entry, like checkForeground and getDialog, gives code outside the class access
	 * to a private member.
	 */
	public static void resetApp(BaseFragmentActivity a) {
		a.resetAppState();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.contentView();
		initContext();

		toast = new HBToast(this.mContext);

		// The observer receives a ScreenStateHandler built on this activity and is stopped again
		// in onDestroy.
		screenObserver = new ScreenObserver(this);
		screenObserver.requestScreenStateUpdate(new ScreenStateHandler(this));
		// Every instance registers under its own key built from TAG, and onDestroy removes the
		// entry by that key.
		WalletApplication.getApplication(this).addActivity(TAG + System.identityHashCode(this), this);
		// dialogClickListener is already set here because field initializers run when the object
		// is constructed, before onCreate.
		initDialog();
	}

	@Override
	protected void onDestroy() {
		// Cleared first so any ui() call that still arrives during teardown is ignored.
		isActive = false;
		screenObserver.stopScreenStateUpdate();
		WalletApplication.getApplication(this).DeleteAcitivity(TAG + System.identityHashCode(this));
		super.onDestroy();
	}

	public void setActivityActive(boolean flag) {
		this.isActive = flag;
	}

	private void initContext() {
		this.mContext = this;
	}

	public abstract void contentView();

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		return (T) findViewById(id);
	}

	public static void checkForeground(BaseFragmentActivity b) {
		b.handleForegroundCheck();
	}

	public static HBBaseDialog getDialog(BaseFragmentActivity b) {
		return b.dialog;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Uses AppUtil's check rather than the static isAppOnForeground of this class; only when
		// it reports background is the flag stored and the hint toast shown.
		this.isForeground = AppUtil.isAppOnForeground(this);
		Log.e(TAG, "onStop isForeground:" + isForeground);
		if (!isForeground) {
			SharedPreferencesUtil.setBackGround(mContext, !isForeground);
			if (mIsShowBackgroundHints) {
				fail(R.string.status_background);
			}
		}
	}

	/**
	 * Opens HBWebViewActivity with title and URL extras and sharing off; showWebPageWithShare
	 * differs only in passing is_share as true.
	 */
	public void showWebPage(String title, String url) {
		Intent e = new Intent(this, HBWebViewActivity.class);
		e.putExtra("extra_title", title);
		e.putExtra("extra_url", url);
		e.putExtra("is_share", false);
		this.startActivity(e);
	}

	public void showWebPageWithShare(String title, String url) {
		Intent e = new Intent(this, HBWebViewActivity.class);
		e.putExtra("extra_title", title);
		e.putExtra("extra_url", url);
		e.putExtra("is_share", true);
		this.startActivity(e);
	}

	/**
	 * True only when an active network exists and reports itself connected; a null active network
	 * gives false.
	 */
	public boolean isConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			if (info.isConnected()) {
				return true;
			}
		}
		return false;
	}

	public void success(String s) {
		toast.success(s);
	}

	public void success(int resId) {
		toast.success(resId);
	}

	public void fail(String s) {
		toast.fail(s);
	}

	public void fail(int resId) {
		toast.fail(resId);
	}

	/**
	 * 执行后台任务
	 * 
	 * @param task
	 */
	public void executeRequest(BackgroundExecutor.Task task) {
		BackgroundExecutor.execute(task);
	}

	/**
	 * 把更新界面代码放到主线程
	 * 
	 * @param runnable
	 */
	public void ui(Runnable runnable) {
		// The update runs only while the activity is active, so a background task finishing after
		// onDestroy never touches its views.
		if (this.IsActivityActive()) {
			this.runOnUiThread(runnable);
		}
	}

	/**
	 * 得到Android设备的分辨率
	 * 
	 * @return
	 */
	public String getDeviceResolution() {
		// Builds the size as width*height in pixels, e.g. a 1080 by 1920 display gives
		// "1080*1920".
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		return width + "*" + height;
	}

	public String getVersionName() {
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo = null;
		String versionName = "";
		try {
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return versionName;
	}

	public void hideSoftInput(IBinder token) {

		InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(token, 0);
	}

	public void showSoftInput(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example through
		// hideSoftInput.
		inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	public String string(int id) {
		return getString(id);
	}

	public void intent(Class<?> cls) {
		Intent i = new Intent(this, cls);
		startActivity(i);
	}

	public void intent(Class<?> cls, Bundle b) {
		Intent i = new Intent(this, cls);
		i.putExtras(b);
		startActivity(i);
	}

	public void intentForResult(Class<?> cls, int id) {
		startActivityForResult(new Intent(this, cls), id);
	}

	public void intentForResult(Class<?> cls, int id, Bundle b) {
		Intent i = new Intent(this, cls);
		i.putExtras(b);
		startActivityForResult(i, id);
	}

	/**
	 * Looks for a running process named like the package with foreground importance; a null
	 * process list counts as background.
	 */
	public static boolean isAppOnForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e(TAG, "onResume isForeground:" + isForeground);
		StatisticalHelp.onResume(this);
		// Entering any screen clears the background flag that onStop may have stored.
		SharedPreferencesUtil.setBackGround(mContext, false);
		this.mContext = this;
		// Records the most recently resumed screen; handleForegroundCheck acts only on the
		// activity stored here.
		WalletApplication.app.activity = this;
		hasResumed = true;
		// With outFromApp set, the checks are skipped this once. Otherwise they run when the app
		// had left the foreground or the home flag is set: e.g. onStop left isForeground false, so
		// this resume opens the gesture lock and sends the login-time update. In both of those
		// cases isForeground returns to true and the home flag is cleared.
		if (outFromApp) {
			outFromApp = false;
		} else {
			if (isForeground && !SharedPreferencesUtil.isHome(mContext)) {

			} else {
				checkGestureLock();
				sendModifyLogin();
			}
			isForeground = true;
			SharedPreferencesUtil.saveHome(mContext, false);
		}
	}

	/**
	 * Reached through checkForeground and only for the activity stored in
	 * WalletApplication.app.activity. If the app is still in the foreground and this screen was
	 * resumed since its last pause, the lock is checked at once; in every branch isForeground ends
	 * false, so the next onResume runs the lock check and login-time update again.
	 */
	private void handleForegroundCheck() {
		if (WalletApplication.app.activity == this) {
			if (AppUtil.isAppOnForeground(this)) {
				if (hasResumed) {
					checkGestureLock();
					hasResumed = !hasResumed;
				}
				isForeground = false;
				hasResumed = false;
			} else {
				isForeground = false;
			}
		}
	}

	private void checkGestureLock() {
		// Opens the lock screen only when GestureVerifyActivity.IS_SHOW is false and a user id, a
		// gesture password and the locked flag are all stored.
		if (!GestureVerifyActivity.IS_SHOW && !TextUtils.isEmpty(SharedPreferencesUtil.getUserId(mContext)) && !TextUtils.isEmpty(SharedPreferencesUtil.getGesturePassWord(mContext))
				&& SharedPreferencesUtil.isLocked(mContext)) {
			Intent intent = new Intent(BaseFragmentActivity.this, GestureVerifyActivity.class);
			startActivity(intent);
		}
	}

	public void animToUp() {
		overridePendingTransition(R.anim.right_in2, R.anim.rigth_to_left_nothing);
	}

	public void animToDown() {
		overridePendingTransition(R.anim.rigth_to_left_nothing, R.anim.right_out);
	}

	public void cancelTask(String tag) {
		BackgroundExecutor.cancelAll(tag, true);
	}

	public void setTitle(String title) {
		// Both setTitle versions need a title_txtv view in the current layout; only the
		// resource-id version also wires title_left_btn to BackClickListener2.
		TextView tv = (TextView) findViewById(R.id.title_txtv);
		tv.setText(title);
	}

	@Override
	public void setTitle(int id) {
		TextView tv = (TextView) findViewById(R.id.title_txtv);
		tv.setText(id);
		View view = findViewById(R.id.title_left_btn);
		view.setOnClickListener(new BackClickListener2(this));
	}

	public boolean isOutFromApp() {
		return outFromApp;
	}

	public void setOutFromApp(boolean outFromApp) {
		this.outFromApp = outFromApp;
	}

	/**
	 * Logged in means a non-empty user id is stored in SharedPreferencesUtil.
	 */
	public boolean isLoggedIn() {
		return !TextUtils.isEmpty(SharedPreferencesUtil.getUserId(mContext));
	}

	public void sendModifyLogin() {
		if (isLoggedIn()) {
			// Queued through BackgroundExecutor only for a logged-in user.
			executeRequest(new ModifyLoginTimeTask(this, "", 0, ""));
		}
	}

	public void setHeadIcon(int imgHeadType) {
		ImageView view = (ImageView) findViewById(R.id.img_head_icon);
		switch (imgHeadType) {
		}

	}

	public boolean IsActivityActive() {
		return this.isActive;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onPause(this);
		// Cleared so handleForegroundCheck treats this screen as resumed only between onResume and
		// onPause.
		hasResumed = false;
	}

	private void initDialog() {
		// One visible button and no dismissal by back key or outside touch, so the dialog closes
		// only through the button, which goes to dialogClickListener.
		this.dialog = new HBBaseDialog(this);
		dialog.hasTitle(true);
		dialog.isHideRightButton(true);
		dialog.setCancelable(false);
		dialog.setDialogTitle(getString(R.string.tip_content));
		dialog.setButtonText(getString(R.string.btn_ok), null);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setClickListener(dialogClickListener);
	}

	public void showDialog(String text) {
		// A call while the dialog is already showing is ignored, so its text does not replace the
		// message on screen.
		if (this.dialog != null && !dialog.isShowing()) {
			dialog.setContent(text);
			dialog.show();
		}
	}

	public void login() {
		// The transition is applied right after startActivity, which is when
		// overridePendingTransition takes effect.
		intent(LoginActivity.class);
		animToUp();
	}

	private View.OnClickListener dialogClickListener = new LogoutClickListener(this);

	public void LogoutDevice() {
		// The stored user id is read now and handed to the logout task.
		String userId = SharedPreferencesUtil.getUserId(mContext);
		executeRequest(new LogoutPusherTask(BaseFragmentActivity.this, "", 0, "", userId));
	}

	private void resetAppState() {
		// Clears stored preferences and WalletApplication's activity registry; reached through the
		// static resetApp.
		SharedPreferencesUtil.reset(this);
		WalletApplication.getApplication(this).resetActivity();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A restored instance marks itself inactive and finishes instead of rebuilding its screen.
		this.isActive = false;
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
}
