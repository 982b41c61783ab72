package unnamed;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.web.HBSystemWebViewActivity;

public class RefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
  final HBSystemWebViewActivity activity;

  public RefreshListener(HBSystemWebViewActivity activity) {
    this.activity = activity;
  }

  /**
   * As on the Cordova page: after a finished load a pull loads the content again and clears the
   * flag; while a load is still running it only reloads the page.
   */
  public void onRefresh(PullToRefreshBase<WebView> refreshView) {
    // Progress restarts at zero on every pull.
    this.activity.progressBar.setProgress(0);
    if (HBSystemWebViewActivity.getLoadFinished(this.activity)) {
      HBSystemWebViewActivity.reloadContent(this.activity);
      HBSystemWebViewActivity.setLoadFinished(this.activity, false);
      return;
    }
    this.activity.webView.reload();
  }
}
