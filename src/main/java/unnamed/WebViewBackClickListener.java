/*
 * Title-bar click handler: walletlogo and share_layout_left act as back, while tv_share and
 * title_share fall through to trigger the share dialog, only when the activity has one; other ids
 * do nothing.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

public class WebViewBackClickListener implements View.OnClickListener {
  final HBWebViewActivity activity;

  public WebViewBackClickListener(HBWebViewActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.walletlogo:
      case R.id.share_layout_left:
        this.activity.onBackPressed();
        return;
      case R.id.tv_share:
      case R.id.title_share:
    }
    if (HBWebViewActivity.getShareDialog(this.activity) != null)
      HBWebViewActivity.triggerShareDialog(this.activity);
  }
}
