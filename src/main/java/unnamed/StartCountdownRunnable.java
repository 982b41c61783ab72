/*
 * Schedules the activity's countdown task once, one second from now, on the activity's handler;
 * any later ticks depend on that task.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;

public class StartCountdownRunnable implements Runnable {
    final HBRechargeActivity activity;

    public StartCountdownRunnable(HBRechargeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        HBRechargeActivity.getHandler(activity).postDelayed(HBRechargeActivity.getCountdownTask(activity), 1000);
    }
}
