/*
 * A bottom-anchored dialog offering an app update, either optional or forced. setMainActivity must
 * supply the host activity and callback before any download. beginDownloadMust then either runs
 * DownloadTask2 on BackgroundExecutor for a forced update, notifying the callback first, or starts
 * DownLoadService with the URL for an optional one. postDownloadResult passes a progress value to
 * UpdateInstallRunnable, which runOnActivity posts to the UI thread only while a MainActivity or
 * HBWebViewActivity host reports itself active.
 */
package com.valdafen.houbankfinance.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.download.DownLoadService;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

import unnamed.UpdateDialogClickListener;
import unnamed.DownloadTask2;
import unnamed.UpdateInstallRunnable;

public class HBUpdateDialog extends Dialog {

    private AQuery query;

    private boolean mustUpdate;

    private String newVersionUrl;

    public Intent mDownLoadIntent;

    private Activity activity;
    private HBUpdateDialog$UpdateCallBack callBack;

    public void setMainActivity(Activity activity, HBUpdateDialog$UpdateCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        mDownLoadIntent = new Intent(activity, DownLoadService.class);
    }


    public void setNewVersionUrl(String newVersionUrl) {
        this.newVersionUrl = newVersionUrl;
    }

    public void setContent(String content) {
        query.id(R.id.content).text(content);
    }

    public HBUpdateDialog(Context context) {
        super(context, R.style.Dialog);
        // The window animation is set before any content exists. clickListener is already
        // initialized, since instance initializers run right after super.
        getWindow().setWindowAnimations(R.style.down_up_dialog);
        initView(context);
        initListener();
    }

    private void initListener() {
        query.id(R.id.tv_cancel).clicked(clickListener)
                .id(R.id.tv_confirm).clicked(clickListener);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.update, null);
        setContentView(v);
        setCanceledOnTouchOutside(false);
        query = new AQuery(v);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, pinned to the bottom edge like a sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

    }

    private View.OnClickListener clickListener = new UpdateDialogClickListener(this);

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
        // A forced update hides cancel and blocks back and outside dismissal. An optional one
        // shows cancel and allows both.
        if (mustUpdate) {
            query.id(R.id.tv_cancel).visibility(View.GONE);
            this.setCancelable(false);
        } else {
            query.id(R.id.tv_cancel).visibility(View.VISIBLE);
            this.setCancelable(true);
            // Overrides the false set in initView, so only an optional update can be dismissed by
            // an outside tap.
            this.setCanceledOnTouchOutside(true);
        }

    }

    public void beginDownloadMust(boolean must, String versionUrl) {
        if (must) {
            // The callback may be null, in which case the notice is skipped.
            if (callBack != null)
                this.callBack.updateBefore(must);
            BackgroundExecutor.execute(new DownloadTask2(this, "", 0, "", versionUrl));
        } else {
            // Replaces the intent built in setMainActivity. activity must have been set through
            // setMainActivity first.
            mDownLoadIntent = new Intent(activity, DownLoadService.class);
            mDownLoadIntent.putExtra("EXTRA_URL_TAG", versionUrl);
            activity.startService(mDownLoadIntent);
        }
    }

    private void postDownloadResult(int prg) {
        runOnActivity(new UpdateInstallRunnable(this, prg));
    }

    /**
     * The runnable is dropped when the host is of any other type or reports itself inactive.
     */
    private void runOnActivity(Runnable runnable) {
        if (activity instanceof MainActivity) {
            if (((MainActivity) activity).IsActivityActive())
                activity.runOnUiThread(runnable);
        } else if (activity instanceof HBWebViewActivity) {
            if (((HBWebViewActivity) activity).IsActivityActive())
                activity.runOnUiThread(runnable);
        }
    }

    public static Activity getActivity(HBUpdateDialog dialog) {
        return dialog.activity;
    }

    public static HBUpdateDialog$UpdateCallBack getCallBack(HBUpdateDialog dialog) {
        return dialog.callBack;
    }

    public static String getNewVersionUrl(HBUpdateDialog dialog) {
        return dialog.newVersionUrl;
    }

    public static boolean isMustUpdate(HBUpdateDialog dialog) {
        return dialog.mustUpdate;
    }

    public static void invokePostDownloadResult(HBUpdateDialog dialog, int prg) {
        dialog.postDownloadResult(prg);
    }

}
