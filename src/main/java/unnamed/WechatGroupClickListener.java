/*
 * Click listener that follows the same steps as the friend listener but sends the wechat() content
 * array to sendWeiXinGroup. The popup is dismissed before any content is requested.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.share.ShareManager;

public class WechatGroupClickListener implements android.view.View.OnClickListener
{

    final ShareManager shareManager;

    public WechatGroupClickListener(ShareManager sharemanager)
    {
        shareManager = sharemanager;
    }

    public void onClick(View view)
    {
        ShareManager.getPopupWindow(shareManager).dismiss();
        String s[] = ShareManager.getShareInterface(shareManager).wechat();
        shareManager.sendWeiXinGroup(s);
    }
}
