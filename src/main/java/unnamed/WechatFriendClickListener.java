/*
 * Click listener that dismisses the share popup, gets the WeChat share content array from the
 * share interface and passes it to sendWeiXinFriend. Dismissal comes first, so the popup closes
 * even if fetching or sending fails.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.share.ShareManager;

public class WechatFriendClickListener implements android.view.View.OnClickListener
{

    final ShareManager shareManager;

    public WechatFriendClickListener(ShareManager sharemanager)
    {
        shareManager = sharemanager;
    }

    public void onClick(View view)
    {
        ShareManager.getPopupWindow(shareManager).dismiss();
        String s[] = ShareManager.getShareInterface(shareManager).wechat();
        shareManager.sendWeiXinFriend(s);
    }
}
