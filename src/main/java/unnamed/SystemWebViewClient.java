package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdafen.houbankfinance.ui.web.HBSystemWebViewActivity;

public class SystemWebViewClient extends WebViewClient {
  final HBSystemWebViewActivity activity;

  public SystemWebViewClient(HBSystemWebViewActivity activity) {
    this.activity = activity;
  }

  /**
   * Links open in this WebView rather than in a browser.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
