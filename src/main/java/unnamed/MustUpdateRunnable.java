/*
 * Shows the update dialog in forced mode; the flag is set before show, so the dialog opens already
 * marked as a must-update.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.MainActivity;

public class MustUpdateRunnable implements Runnable {

    final MainActivity activity;

    public MustUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDaiUpdateDialog.setMustUpdate(true);
        activity.mDaiUpdateDialog.show(); // 强制更新时显示
    }

}
