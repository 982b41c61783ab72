package com.valdafen.houbankfinance.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;
import com.valdafen.houbankfinance.ui.web.HBWebShareDialog;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.views.HBToast;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.util.List;

import unnamed.QqShareClickListener;
import unnamed.WechatFriendClickListener;
import unnamed.WechatGroupClickListener;
import unnamed.WeiboClickListener;
import unnamed.DismissClickListener;

/**
 * Builds a full-screen share popup whose buttons go to listener classes that are given this
 * manager. The manager sends a title and link to Weibo or WeChat. Weibo uses an installed app that
 * accepts text sends when one exists, or else a web share page in the browser. WeChat needs its
 * client installed; the link is either the given URL or one built from an invite code, and
 * messages go to a chat or to moments through the SDK object from ShareInterface. initView runs in
 * the constructor, so popupWindow is never null after construction.
 */
public class ShareManager {
	
	private PopupWindow popupWindow;
	private ShareInterface shareInterface;
	private Activity activity;
	public final static String SHARE_WEI_XIN_URL = "https://www.finance.example/commonReg/regPrepared.cc?chnl=APPINVIATE&inviteCode=";

	public interface ShareInterface {
		Activity getActivity();
		
		IWXAPI getApi();

		void qq();
		
		String[] wechat();

		String[] weibo();

		String buildTransaction(String type);
	}

	public static ShareInterface getShareInterface(ShareManager shareManager) {
		return shareManager.shareInterface;
	}

	public static PopupWindow getPopupWindow(ShareManager shareManager) {
		return shareManager.popupWindow;
	}

	/**
	 * The interface must already return its Activity here, because initView inflates with it at
	 * once.
	 */
	public ShareManager(ShareInterface shareInterface) {
		this.shareInterface = shareInterface;
		activity = this.shareInterface.getActivity();
		initView();
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}
	
	public void showSharePanel() {
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	
	public void dismissSharePanel() {
		popupWindow.dismiss();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View contentView = inflater.inflate(R.layout.share_panel, null);
		contentView.findViewById(R.id.share_qq).setOnClickListener(new QqShareClickListener(this));
		contentView.findViewById(R.id.share_weixin_friend).setOnClickListener(new WechatFriendClickListener(this));
		contentView.findViewById(R.id.share_weixin_group).setOnClickListener(new WechatGroupClickListener(this));
		contentView.findViewById(R.id.share_weibo).setOnClickListener(new WeiboClickListener(this));
		contentView.findViewById(R.id.share_cancle).setOnClickListener(new DismissClickListener(this));
		// Its background drawable is set below with setOutsideTouchable(true), so touches outside
		// the content can dismiss the popup.
		popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.photo_bg));
		popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
	}

	/**
	 * Reads share[0] as the title and share[1] as the URL, so at least two values are needed. The
	 * popup is dismissed whichever path is taken.
	 */
	public void sendWeibo(String... share) {
		ResolveInfo resolveInfo = findWeiboResolveInfo(activity);
		if (resolveInfo != null) {
			shareViaResolveInfo(activity, resolveInfo, share[0], share[1]);
		} else {
			shareViaWeb(activity, share[0], share[1]);
		}
		popupWindow.dismiss();
	}
	
	/**
	 * Scans the text/plain ACTION_SEND handlers and returns the first whose activity class name
	 * contains the Weibo package; it returns null if none matches.
	 */
	private static ResolveInfo findWeiboResolveInfo(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		Intent sharePBIntent = new Intent(Intent.ACTION_SEND);
		sharePBIntent.setType("text/plain");
		List<ResolveInfo> rList = pm.queryIntentActivities(sharePBIntent, 32);
		for (ResolveInfo r : rList) {
			if (r.activityInfo.name.contains("com.sina.weibo")) {
				return r;
			}
		}
		return null;
	}

	private static void shareViaResolveInfo(Activity activity, ResolveInfo resolveInfo, String title, String webPageUrl) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
		// Title and URL are joined with no separator between them.
		i.putExtra(Intent.EXTRA_TEXT, title + webPageUrl);
		activity.startActivity(i);
	}
	
	/**
	 * Both values are URI-encoded before they go into the query string.
	 */
	private static void shareViaWeb(Activity activity, String title, String url) {
		String weiBoWebUrl = "http://service.weibo.com/share/share.php?url=" + Uri.encode(url) + "&appkey=YOUR_WEIBO_APP_KEY&title=" + Uri.encode(title) + "&pic=&ralateUid=&language=zh_cn";
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(weiBoWebUrl)));
	}
	
	/**
	 * Needs four values: title, description, invite code (or empty) and fallback URL. Friend and
	 * Group differ only in the moments flag.
	 */
	public void sendWeiXinFriend(String... share) {
		sendWeiXin(share[0], share[1], share[2], share[3], false);
	}
	public void sendWeiXinGroup(String... share) {
		sendWeiXin(share[0], share[1], share[2], share[3], true);
	}

	public void sendWeiXin(String title, String description, String transaction, String weixinShareUrl, boolean moments) {
		PackageManager pm = activity.getPackageManager();
		try {
			// The lookup is used only to check the WeChat client is installed; if it is missing, a
			// toast is shown and nothing is sent.
			pm.getPackageInfo("com.tencent.mm", 0);
		}catch (PackageManager.NameNotFoundException e) {
			new HBToast(activity).fail(R.string.wechat_client_not_support_toast);
			return;
		}
		IWXAPI api = shareInterface.getApi();
		WXWebpageObject webpage = new WXWebpageObject();
		// Example: a transaction of "ABC" gives the invite URL constant followed by "ABC&r=2",
		// while null or "" uses weixinShareUrl unchanged.
		if (!haveInviteCode(transaction)) {
			webpage.webpageUrl = weixinShareUrl;
		} else {
			webpage.webpageUrl = SHARE_WEI_XIN_URL + transaction + "&r=2";
		}
		WXMediaMessage msg = new WXMediaMessage(webpage);
		// For moments the description also serves as the title, since only the title shows there.
		msg.title = moments ? description : title;
		msg.description = description;
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share);
		Log.d("ShareManager", thumb.getWidth() + " * " + thumb.getHeight());
		// The false argument leaves the bitmap unrecycled after it is converted to bytes.
		msg.thumbData = Util.bmpToByteArray(thumb, false);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		if (!haveInviteCode(transaction)) {
			req.transaction = new HBWebShareDialog(this.activity).buildTransaction("webpage");
		} else {
			// With an invite code, the Activity must be an HBBenefitsActivity, or this cast throws
			// ClassCastException.
			req.transaction = ((HBBenefitsActivity)this.activity).buildTransaction("webpage");
		}
		req.message = msg;
		req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	/**
	 * Only null and "" count as no code; a string of spaces counts as a code.
	 */
	public boolean haveInviteCode(String inviteCode) {
		return inviteCode !=null && !"".equals(inviteCode)?true:false;
	}
}
