/*
 * Click listener that gets share content from the share interface's weibo() and passes it to
 * sendWeibo, leaving the popup open.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.share.ShareManager;

public class WeiboClickListener implements android.view.View.OnClickListener
{

    final ShareManager shareManager;

    public WeiboClickListener(ShareManager sharemanager)
    {
        shareManager = sharemanager;
    }

    public void onClick(View view)
    {
        String s[] = ShareManager.getShareInterface(shareManager).weibo();
        shareManager.sendWeibo(s);
    }
}
