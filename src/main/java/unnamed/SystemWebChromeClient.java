package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valdafen.houbankfinance.ui.web.HBSystemWebViewActivity;

public class SystemWebChromeClient extends WebChromeClient {
  final HBSystemWebViewActivity activity;

  public SystemWebChromeClient(HBSystemWebViewActivity activity) {
    this.activity = activity;
  }

  /**
   * At 100 percent the pull-to-refresh is ended and the bar hidden; lower values show and move the
   * bar.
   */
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    if (newProgress >= 100) {
      this.activity.refreshWebView.onRefreshComplete();
      this.activity.progressBar.setVisibility(View.GONE);
      return;
    }
    this.activity.progressBar.setVisibility(View.VISIBLE);
    this.activity.progressBar.setProgress(newProgress);
  }
}
