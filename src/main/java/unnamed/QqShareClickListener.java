/*
 * Click listener that calls qq() on ShareManager's share interface; unlike the WeChat listeners,
 * it leaves the popup open.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.share.ShareManager;

public class QqShareClickListener implements android.view.View.OnClickListener
{

    final ShareManager shareManager;

    public QqShareClickListener(ShareManager sharemanager)
    {
        shareManager = sharemanager;
    }

    public void onClick(View view)
    {
        ShareManager.getShareInterface(shareManager).qq();
    }
}
