/*
 * Common base for the app's screens that ties lifecycle callbacks to toast, dialog,
 * background-task and gesture-lock handling. onCreate calls the subclass's contentView, then
 * builds the toast, the screen observer and one shared dialog. onStop and onResume track whether
 * the app left the foreground. When the app returns from the background, or when the stored home
 * flag is set, the next onResume opens GestureVerifyActivity and requests user info. Requests run
 * through BackgroundExecutor; fail, showDialog and ui bring work back to the UI thread, and ui
 * drops it once activityActive is false.
 */
package com.valdafen.houbankfinance.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.user.UserParamSet$BlackBoxParam$IBlackBoxCallback;
import com.valdafen.houbankfinance.gesturelock.AppUtil;
import com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity;
import com.valdafen.houbankfinance.resever.ScreenObserver;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.ui.web.HBSystemWebViewActivity;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.HbKeyBoard;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.HBToast;

import java.util.List;

import unnamed.DialogClickListener;
import unnamed.BlackBoxTask;
import unnamed.FailMessageRunnable;
import unnamed.FailResourceRunnable;
import unnamed.ScreenStateListener;
import unnamed.ShowDialogRunnable2;
import unnamed.UserInfoTask;
import unnamed.ViewClickListener;

public abstract class BaseActivity extends Activity {

    /**
     * Header variants for setHeadIcon; only TYPE_THIRD actually changes any view.
     */
    public final static int TYPE_INVEST = 0;
    public final static int TYPE_MINE = 1;
    public final static int TYPE_MORE = 2;
    public final static int TYPE_THIRD = 3;
    public static final String TAG = "BaseActivity";
    /**
     * Always this activity: set in onCreate and again in onResume, and null before onCreate, so
     * helpers reading it must not run earlier.
     */
    public Activity mContext;
    /**
     * Fetched in onResume and nulled in onDestroy; onPause and onKeyDown call it, so they depend
     * on onResume having run first.
     */
    public HbKeyBoard mHBKeyBoard;
    //页面状态 活跃不活跃
    private boolean activityActive = true;
    //是否在前台
    private boolean foreground = true;
    /**
     * When true, the next onResume clears it and skips the gesture-lock and user-info step once;
     * set through setOutFromApp.
     */
    private boolean outFromApp = false;

    /**
     * True from onResume until onPause or checkForegroundState clears it; checkForegroundState
     * shows the gesture lock only while it is true.
     */
    private boolean resumed = false;
    /**
     * Built with the activity, so it posts to the main thread that created it; fail and showDialog
     * post through it and can therefore be called from background tasks.
     */
    private Handler handler = new Handler();
    private HBToast toast;
    private HBBaseDialog dialog;
    private ScreenObserver screenObserver;
    private View.OnClickListener clickListener = new DialogClickListener(this);

    /**
     * Static entry to the private checkForegroundState for callers outside this class.
     */
    public static void checkAppForeground(BaseActivity baseActivity) {
        baseActivity.checkForegroundState();
    }

    /**
     * Static accessors for the private toast and dialog; both stay null until onCreate has run.
     */
    public static HBToast getToast(BaseActivity baseActivity) {
        return baseActivity.toast;
    }

    public static HBBaseDialog getDialog(BaseActivity baseActivity) {
        return baseActivity.dialog;
    }

    public void setOutFromApp(boolean outFromApp) {
        this.outFromApp = outFromApp;
    }

    /**
     * 页面渲染
     */
    public abstract void contentView();

    /**
     * 页面渲染之后
     *
     * @param savedInstanceState
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // contentView must run first so the layout exists for the activity_finish lookup below;
        // bindContext must precede the HBToast, which is built from mContext.
        contentView();
        bindContext();
        toast = new HBToast(mContext);
        screenObserver = new ScreenObserver(this);

        // Screen-state updates started here are stopped in onDestroy; the listener is built with
        // this activity.
        screenObserver.requestScreenStateUpdate(new ScreenStateListener(this));
        View view = findViewById(R.id.activity_finish);
        // Only layouts containing a view with id activity_finish get this click listener; others
        // skip it.
        if (view != null) {
            view.setOnClickListener(new ViewClickListener(this));
        }
        initDialog();
    }

    @Override
    protected void onDestroy() {
        mHBKeyBoard = null;
        // Clearing activityActive makes ui() drop any Runnable handed to it after destruction.
        activityActive = false;
        screenObserver.stopScreenStateUpdate();
        super.onDestroy();
    }

    public void setActivityActive(boolean activityActive) {
        this.activityActive = activityActive;
    }

    private void bindContext() {
        mContext = this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The action-bar Up button behaves like Back and is reported as handled; other items
            // fall through to the default handling.
            case android.R.id.home:
                this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * 通过id获取布局元素
     *
     * @param id
     * @return
     */

    public <T extends View> T getView(int id) {
        // Unchecked cast: a view of another type raises ClassCastException where the result is
        // assigned, and an unknown id gives null.
        return (T) findViewById(id);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // AppUtil judges the whole app, so stopping because another of the app's screens opened
        // leaves foreground true and triggers nothing.
        foreground = AppUtil.isAppOnForeground(this);
        if (!foreground) {
            // Once the app is in the background, the stored background flag is set and a fail
            // message is queued; foreground stays false, so the next onResume runs the
            // gesture-lock check.
            SharedPreferencesUtil.setBackGround(mContext, true);
            fail(R.string.black_box_register);
        }
    }

    //页面跳转混合型处理机制 跳转外网

    public void showWebPage(String title, String url) {
        Intent intent = new Intent(this, HBWebViewActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        // Only the two showWebPage variants set is_share, false here and true in
        // showWebPageWithShare.
        intent.putExtra("is_share", false);
        startActivity(intent);
    }

    //页面跳转混合型处理机制 带分享 跳转外网
    public void showWebPageWithShare(String title, String url) {
        Intent intent = new Intent(this, HBWebViewActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        intent.putExtra("is_share", true);
        startActivity(intent);
    }

    //页面跳转混合型处理机制 显示网页内容
    public void showWebContent(String title, String data) {
        Intent intent = new Intent(this, HBWebViewActivity.class);
        intent.putExtra("extra_title", title);
        // Sends page content through extra_data in place of a URL and sets no is_share extra.
        intent.putExtra("extra_data", data);
        startActivity(intent);
    }

    //页面跳转混合型处理机制 跳转内网（页面逻辑需要）
    public void showSystemWebPage(String title, String url) {
        // Same title and URL extras as showWebPage, but opens HBSystemWebViewActivity and sets no
        // is_share.
        Intent intent = new Intent(this, HBSystemWebViewActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_url", url);
        startActivity(intent);
    }

    /**
     * 判断是否有网络连接
     *
     * @param context
     * @return
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that exists but is not connected
        // also returns false.
        return (netInfo != null && netInfo.isConnected());
    }

    /**
     * show success info with String
     *
     * @param message
     */
    public void success(String message) {
        // success and topTost call the toast on the caller's thread, unlike fail, which posts
        // through handler.
        toast.success(message);
    }

    public void topTost(String message) {
        toast.topToast(message);
    }

    /**
     * show success info with String resource id
     *
     * @param message
     */
    public void success(int message) {
        toast.success(message);
    }

    /**
     * show fail info with String
     *
     * @param message
     */
    public void fail(String message) {
        // Posting lets background tasks report failures; the runnable is built with this activity
        // and the message.
        handler.post(new FailMessageRunnable(this, message));
    }

    /**
     * show fail info with String resource id
     *
     * @param message
     */
    public void fail(int message) {
        handler.post(new FailResourceRunnable(this, message));
    }

    /**
     * execute request with API
     *
     * @param task BackgroundExecutor.Task
     */
    public void executeRequest(Task task) {
        BackgroundExecutor.execute(task);
    }

    /**
     * cancel task
     *
     * @param tag
     */
    public void cancelTask(String tag) {
        BackgroundExecutor.cancelAll(tag, true);
    }

    /***
     * ui
     *
     * @param run
     */
    public void ui(Runnable run) {
        // While activityActive is false (after onDestroy or onRestoreInstanceState) the Runnable
        // is silently dropped; otherwise runOnUiThread runs it at once on the UI thread or posts
        // it from any other thread.
        if (activityActive) {
            runOnUiThread(run);
        }
    }

    /**
     * 获取设备大小（分辨率）
     *
     * @return
     */
    public String getDeviceResolution() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Width comes first: a 1080 by 1920 display gives "1080*1920".
        return width + "*" + height;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
        // Returns an empty string when the package lookup fails, after logging the error.
        return versionName;
    }

    /**
     * Hide Soft Input.
     */
    public void hideSoftInput(IBinder token) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 sets no restriction, so the keyboard is hidden for the window that owns token.
        imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * show Soft Input.
     */
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * get text from resource id
     *
     * @param resId
     * @return String
     */
    public String string(int resId) {
        return this.getString(resId);
    }

    /**
     * go to another activity
     *
     * @param activity
     */
    public void intent(Class<?> activity) {
        this.startActivity(new Intent(this, activity));
    }


    /**
     * go to another activity
     *
     * @param activity
     */
    public void intent(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * The request code comes back to this activity's onActivityResult.
     */
    public void intentForResult(Class<?> activity, int REQUEST_CAMERA_CODE) {
        Intent intent = new Intent(this, activity);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * go to another activity
     *
     * @param activity
     */
    public void intentForResult(Class<?> activity, int REQUEST_CAMERA_CODE,
                                Bundle bundle) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * Checks processes, not activities: true only if a running process named exactly as this
     * package has IMPORTANCE_FOREGROUND, and a null process list gives false. The lifecycle code
     * here uses AppUtil.isAppOnForeground instead.
     */
    public static boolean isAppOnForeground(Context context) {
        //Returns a list of application processes that are running on the
        //device
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.
                    IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;


    }


    /**
     * 判断是否从后台回来或者重新启动app
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Fetched on every resume with the current window, because onPause and onKeyDown use it.
        mHBKeyBoard =  HbKeyBoard.getInstance(this, getWindow());

        StatisticalHelp.onResume(this);
        // Returning to any screen clears the background flag that onStop set.
        SharedPreferencesUtil.setBackGround(mContext, false);
        mContext = BaseActivity.this;
        // Marks this as the app's current activity; checkForegroundState acts only for that
        // activity.
        WalletApplication.app.activity = this;
        resumed = true;

        // Trace: the app goes to the background, onStop sets foreground false, and the next
        // onResume reaches the inner else, so it shows the gesture lock and requests user info.
        // Moving between screens keeps foreground true and, with the home flag false, does
        // nothing.
        if (outFromApp) {
            outFromApp = false;
        } else {
            if (foreground && !SharedPreferencesUtil.isHome(mContext)) {
            } else {
                showGestureVerify();//1.加载数据 2.手势密码界面
                requestUserInfo();
            }
            // Both flags are reset, so later resumes skip the check until onStop or
            // checkForegroundState clears foreground again or the home flag is saved as true.
            foreground = true;
            SharedPreferencesUtil.saveHome(mContext, false);
        }
    }

    //下往上打开
    public void animToUp() {
        // overridePendingTransition applies to the startActivity or finish just before it, so call
        // it right after one.
        overridePendingTransition(R.anim.low_2_top_in, R.anim.low_2_top_out);
    }

    //上往下关闭
    public void animToDown() {
        overridePendingTransition(R.anim.low_2_top_out, R.anim.top_2_low_in);
    }


    /**
     * Both branches leave foreground false, so the next ordinary onResume runs the gesture-lock
     * check. If the app is still in front and this screen has resumed since its last pause, the
     * lock is also shown right away, and resumed is cleared so it is not shown twice.
     */
    private void checkForegroundState() {
        if (WalletApplication.app.activity != this) {
            return;
        }
        boolean currentForeground = AppUtil.isAppOnForeground(this);
        if (currentForeground) {
            if (resumed) {
                showGestureVerify();
                resumed = false;
            }
            this.foreground = false;
            resumed = false;
        } else {
            foreground = false;
        }
    }

    private void showGestureVerify() {
        // All four must hold: the verify screen is not already up, a user id and a gesture
        // password are stored, and the stored locked flag is on; otherwise nothing opens.
        if (!GestureVerifyActivity.IS_SHOW && !TextUtils.isEmpty(SharedPreferencesUtil.getUserId(mContext))
                && !TextUtils.isEmpty(SharedPreferencesUtil.getGesturePassWord(mContext))
                && SharedPreferencesUtil.isLocked(mContext)) {
            Intent localIntent = new Intent(this, GestureVerifyActivity.class);
            startActivity(localIntent);
        }
    }


    /**
     * A String overload, so String arguments bind here rather than to
     * Activity.setTitle(CharSequence); it sets only the header_title view and does nothing on
     * layouts without one.
     */
    public void setTitle(String title) {
        TextView textView = (TextView) findViewById(R.id.header_title);
        if (textView != null)
            textView.setText(title);
    }

    @Override
    public void setTitle(int id) {
        TextView textView = (TextView) findViewById(R.id.header_title);
        if (textView != null)
            textView.setText(id);
    }


    private void requestUserInfo() {
        // Only a logged-in user, judged by the stored user id, gets the user-info task.
        if (isLoggedIn()) {
            executeRequest(new UserInfoTask(this, "", 0, ""));
        }
    }

    /**
     * 是否已登录
     *
     * @return
     */
    public boolean isLoggedIn() {
        // An empty or missing stored user id means logged out; it reads through mContext, so it
        // holds only after onCreate.
        return !TextUtils.isEmpty(SharedPreferencesUtil.getUserId(mContext));
    }

    public void login() {
        intent(LoginActivity.class);
        animToUp();
    }

    /*
     * 终端设备注册
     */
    public void registerDevice() {
        // Only logs; nothing is sent.
        Log.d(TAG, "Method is  registerDevice");
    }

    public void LogoutDevice() {
        SharedPreferencesUtil.getUserId(mContext);
    }

    public void setHeadIcon(int type) {
        ImageView headIcon = (ImageView) findViewById(R.id.header_title_pic);
        // Only TYPE_THIRD changes anything: it hides header_title_pic and shows iv_head_line. The
        // other three types and unknown values leave the header as it is.
        switch (type) {
            case TYPE_INVEST:
                break;
            case TYPE_MINE:
                break;
            case TYPE_MORE:
                break;
            case TYPE_THIRD:
                headIcon.setVisibility(View.GONE);
                findViewById(R.id.iv_head_line).setVisibility(View.VISIBLE);
                break;
        }
    }

    protected void onPause() {
        super.onPause();
        mHBKeyBoard.hideMyKeyBoard();
        StatisticalHelp.onPause(BaseActivity.this);
        // Clearing resumed stops checkForegroundState from showing the gesture lock for a paused
        // screen.
        resumed = false;
    }

    private void initDialog() {
        // One dialog per activity, reused by showDialog: it cannot be dismissed with Back or by
        // touching outside, shows the app title, hides its right button and sends clicks to the
        // shared clickListener.
        dialog = new HBBaseDialog(this);
        dialog.hasTitle(true);
        dialog.isHideRightButton(true);
        dialog.setCancelable(false);
        dialog.setDialogTitle(getString(R.string.app_title));
        dialog.setButtonText(this.getString(R.string.dialog_sure_button),
                getString(R.string.dialog_cancel_button));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(this.clickListener);

    }

    public void showDialog(String str) {
        // Calls made before initDialog has run are ignored.
        if (dialog == null || handler == null) {
            return;
        }
        // While the dialog is already showing, a new message is dropped rather than queued or
        // swapped in; otherwise the content is set now and the showing is posted to handler.
        if (!dialog.isShowing()) {
            dialog.setContent(str);
            handler.post(new ShowDialogRunnable2(this));
        }
    }

    public void logout() {
        this.LogoutDevice();
        // 应用初始化时候
        SharedPreferencesUtil.reset(this);
        WalletApplication.getApplication(this).resetActivity();
    }

    public void clearNotifications() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification that was posted with id 1.
        nm.cancel(1);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A screen restored from saved state is not rebuilt: it marks itself inactive, so ui()
        // ignores later work, and then finishes.
        activityActive = false;
        finish();
    }

    public void sendBlackBox(final String type, final String ftoken,
                             UserParamSet$BlackBoxParam$IBlackBoxCallback callback) {
        // callback.prepare runs before the BlackBoxTask is queued; the task receives type, ftoken
        // and the value taken from FMAgent.onEvent on the calling thread.
        String fm = FMAgent.onEvent();
        callback.prepare();
        executeRequest(new BlackBoxTask(this, "", 0, "", callback, ftoken, fm, type));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HbKeyBoard.isShowing is static, so Back is consumed to close the custom keyboard
        // whenever that flag is set; otherwise default Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && HbKeyBoard.isShowing) {
            mHBKeyBoard.hideMyKeyBoard();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
