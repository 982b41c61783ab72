/*
 * Maps page load progress to the UI: below 100 percent the progress bar shows the value, and at
 * 100 or above the pull-to-refresh is marked complete and the bar hidden.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

import org.apache.cordova.CordovaChromeClient;

public class WebViewLoadProgressListener implements CordovaChromeClient.LoadUrlPercentListener {
  final HBWebViewActivity activity;

  public WebViewLoadProgressListener(HBWebViewActivity activity) {
    this.activity = activity;
  }

  public void onLoadingPercent(int percent) {
    if (percent >= 100) {
      this.activity.refreshWebView.onRefreshComplete();
      HBWebViewActivity.getAppViewC(this.activity).hideProgressBar();
      return;
    }
    HBWebViewActivity.getAppViewD(this.activity).showProgressBar(percent);
  }
}
