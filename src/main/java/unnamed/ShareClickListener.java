package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.web.HBWebShareDialog;

public class ShareClickListener implements View.OnClickListener {
  final HBWebShareDialog dialog;

  public ShareClickListener(HBWebShareDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Each button hands the dialog's strings to ShareManager for its channel; a share that leaves
   * for another app marks the host as going out first. The dialog closes after any of them.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.share_wechat:
        HBWebShareDialog.setOutFromApp(this.dialog);
        HBWebShareDialog.getShareManager(this.dialog).sendWeiXinFriend(this.dialog.wechat());
        break;
      case R.id.share_wechat_timeline:
        HBWebShareDialog.setOutFromApp(this.dialog);
        HBWebShareDialog.getShareManager(this.dialog).sendWeiXinGroup(this.dialog.wechat());
        break;
      case R.id.share_sina:
        HBWebShareDialog.setOutFromApp(this.dialog);
        HBWebShareDialog.getShareManager(this.dialog).sendWeibo(this.dialog.weibo());
        break;
      case R.id.share_qq:
        this.dialog.qq();
        break;
      default:
        return;
    }
    this.dialog.dismiss();
  }
}
