package unnamed;

import com.valdafen.houbankfinance.ui.web.HBSystemWebViewActivity;

public class SystemRefreshRunnable implements Runnable {
  final HBSystemWebViewActivity activity;

  public SystemRefreshRunnable(HBSystemWebViewActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs 500 ms after refreshView: loads the page's URL or inline data.
   */
  public void run() {
    HBSystemWebViewActivity.reloadContent(this.activity);
  }
}
