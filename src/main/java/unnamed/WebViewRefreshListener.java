/*
 * Pull-to-refresh handler: resets the progress bar to 0, then, if the last load had finished,
 * reloads content through the activity and clears that flag; otherwise it reloads the web view
 * directly.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

import org.apache.cordova.CordovaWebView;

public class WebViewRefreshListener implements PullToRefreshBase.OnRefreshListener<CordovaWebView> {
  final HBWebViewActivity activity;

  public WebViewRefreshListener(HBWebViewActivity activity) {
    this.activity = activity;
  }

  public void onRefresh(PullToRefreshBase<CordovaWebView> refreshView) {
    HBWebViewActivity.getAppViewA(this.activity).showProgressBar(0);
    if (HBWebViewActivity.isLoadFinished(this.activity)) {
      HBWebViewActivity.reloadContent(this.activity);
      // With the flag cleared, a second pull before the load ends takes the direct web view reload
      // path.
      HBWebViewActivity.setLoadFinished(this.activity, false);
      return;
    }
    HBWebViewActivity.getAppViewB(this.activity).reload();
  }
}
