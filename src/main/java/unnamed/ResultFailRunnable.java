/*
 * Ends a failed MainActivity request: it dismisses the progress dialog, then resolves the Result's
 * message with the activity's context and shows it through activity.fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.MainActivity;

public class ResultFailRunnable implements Runnable {

    final MainActivity activity;

    final Result result;

    public ResultFailRunnable(MainActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        MainActivity.getProgressDialog(activity).dismiss();
        activity.fail(result.getMsg(activity.mContext));
    }

}
