/*
 * Bottom-anchored share dialog that offers four share targets and supplies the share payloads. The
 * constructor creates a ShareManager around this dialog and a WeChat API handle, inflates the
 * layout into an AQuery, then binds one click listener to all four buttons. The ShareInterface
 * methods return the title, URL, host activity and API handle. setWebShareTitle and setWebShareUrl
 * fill that data before the dialog is shown.
 */
package com.valdafen.houbankfinance.ui.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFragmentActivity;
import com.valdafen.houbankfinance.share.ShareManager;
import com.valdafen.houbankfinance.share.ShareManager.ShareInterface;
import com.valdafen.houbankfinance.ui.account.SettingActivity;
import com.valdafen.houbankfinance.views.HBToast;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.ShareClickListener;

public class HBWebShareDialog extends Dialog implements ShareInterface {
    private Activity activity;
    private String webShareTitle;
    private String webShareUrl;

    /**
     * A single listener instance serves all four buttons; it receives this dialog.
     */
    private View.OnClickListener clickListener = new ShareClickListener(this);
    private AQuery aq;

    private ShareManager shareManager;

    public static void setOutFromApp(HBWebShareDialog dialog) {
        dialog.setOutFromApp2();
    }

    public static ShareManager getShareManager(HBWebShareDialog dialog) {
        return dialog.shareManager;
    }

    public HBWebShareDialog(Context context) {
        super(context, R.style.pop_dialog);
        // The context must be an Activity, because any other Context fails this cast with
        // ClassCastException.
        this.activity = (Activity) context;
        this.shareManager = new ShareManager(this);
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // initLayout creates aq, which bindClicks uses, so these two calls must stay in this
        // order.
        initLayout(context);
        bindClicks();
        getWindow().setWindowAnimations(R.style.dialog_animstyle);
    }

    private void bindClicks() {
        aq.id(R.id.share_wechat).clicked(clickListener)
                .id(R.id.share_wechat_timeline).clicked(clickListener).id(R.id.share_sina)
                .clicked(clickListener).id(R.id.share_qq).clicked(clickListener);
    }

    /**
     * 初始化布局，弹窗在底部以全屏宽度显示
     *
     * @param context
     */
    private void initLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the dialog's size and position come from the window
        // attributes set below rather than from the layout root.
        View layout = inflater.inflate(R.layout.view_share_dialog, null);
        this.setContentView(layout);
        aq = new AQuery(layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

    }

    /**
     * <br>
     * 功能简述: <br>
     * 功能详细描述:标记应用被切换到后台 <br>
     * 注意:
     */
    private void setOutFromApp2() {
        // Only these two activity types get the flag; with any other host nothing is set.
        if (activity instanceof BaseFragmentActivity) {
            BaseFragmentActivity base = (BaseFragmentActivity) activity;
            base.setOutFromApp(true);
        } else if (activity instanceof SettingActivity) {
            SettingActivity setting = (SettingActivity) activity;
            setting.setOutFromApp(true);
        }
    }

    public void setWebShareUrl(String url) {
        // A null argument is ignored, so an earlier value survives. Both fields start null, so a
        // value that was never set reaches the payload arrays as null.
        if (url != null) {
            this.webShareUrl = url;
        }
    }

    public void setWebShareTitle(String title) {
        if (title != null) {
            this.webShareTitle = title;
        }
    }

    /**
     * 微信分享接口
     */
    private IWXAPI wxApi;

    @Override
    public void qq() {
        new HBToast(activity).success("分享成功");
    }

    @Override
    public String[] wechat() {
        // Slot order is the title, a fixed description string from resources, an empty string, and
        // then the URL.
        String[] arrays = new String[4];
        arrays[0] = webShareTitle;
        arrays[1] = activity.getString(R.string.share_house_text);
        arrays[2] = "";
        arrays[3] = webShareUrl;
        return arrays;
    }

    @Override
    public String[] weibo() {
        String[] arrays = new String[2];
        arrays[0] = webShareTitle;
        arrays[1] = webShareUrl;
        return arrays;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public String buildTransaction(String type) {
        // The ternary covers the whole concatenation: a null type gives only the current
        // milliseconds, while "web" at 12345 ms gives "web12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    @Override
    public IWXAPI getApi() {
        return wxApi;
    }
}
