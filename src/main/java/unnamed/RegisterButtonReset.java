/*
 * Posts the activity's countdown runnable on the countdown view to run 1000 ms, or one second,
 * later. Each run of this queues exactly one tick.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;

public class RegisterButtonReset implements Runnable {
    final RegisterActivity activity;

    public RegisterButtonReset(RegisterActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        RegisterActivity.getQuery(activity).id(R.id.countdown).getView().postDelayed(RegisterActivity.getCountdownRunnable(activity),
                1000);
    }
}
