/*
 * Click listener tied to a web-view activity; each click calls that activity's onBackPressed, so
 * the activity decides what back does.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.web.HBSystemWebViewActivity;

public class BackClickListener implements View.OnClickListener {
  final HBSystemWebViewActivity activity;

  public BackClickListener(HBSystemWebViewActivity activity) {
    this.activity = activity;
  }

  /**
   * The title bar's back button leaves the page.
   */
  public void onClick(View view) {
    this.activity.onBackPressed();
  }
}
