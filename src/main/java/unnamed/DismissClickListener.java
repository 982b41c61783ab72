/*
 * Click listener that closes the share popup by dismissing ShareManager's PopupWindow, without
 * calling any share action.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.share.ShareManager;

public class DismissClickListener implements android.view.View.OnClickListener
{

    final ShareManager shareManager;

    public DismissClickListener(ShareManager sharemanager)
    {
        shareManager = sharemanager;
    }

    public void onClick(View view)
    {
        ShareManager.getPopupWindow(shareManager).dismiss();
    }
}
