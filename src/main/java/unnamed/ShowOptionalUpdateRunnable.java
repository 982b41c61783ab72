/*
 * Clears the shared update dialog's must-update flag before showing it, so a dialog earlier set as
 * required opens as optional.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

public class ShowOptionalUpdateRunnable implements Runnable {
  final HBWebViewActivity activity;

  public ShowOptionalUpdateRunnable(HBWebViewActivity activity) {
    this.activity = activity;
  }

  public void run() {
    this.activity.mDaiUpdateDialog.setMustUpdate(false);
    this.activity.mDaiUpdateDialog.show();
  }
}
