/*
 * Marks the activity's shared update dialog as a required update, then shows it, so the flag is
 * set before the dialog opens.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;

public class ShowMandatoryUpdateRunnable implements Runnable {
  final HBWebViewActivity activity;

  public ShowMandatoryUpdateRunnable(HBWebViewActivity activity) {
    this.activity = activity;
  }

  public void run() {
    this.activity.mDaiUpdateDialog.setMustUpdate(true);
    this.activity.mDaiUpdateDialog.show();
  }
}
