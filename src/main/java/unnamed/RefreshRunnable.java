package unnamed;

import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

public class RefreshRunnable implements Runnable {
  final HBWebViewActivity activity;

  public RefreshRunnable(HBWebViewActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs 500 ms after refreshView: loads the page's URL or inline data.
   */
  public void run() {
    HBWebViewActivity.reloadContent(this.activity);
  }
}
