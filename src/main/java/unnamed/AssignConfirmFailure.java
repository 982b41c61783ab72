package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.assign.AssignConfirmActivity;

/**
 * Runs after a failed assign submit: closes the progress dialog, shows the server message and
 * re-enables the buttons for another try.
 */
public class AssignConfirmFailure implements Runnable {

    final AssignConfirmActivity activity;

    final Result result;

    public AssignConfirmFailure(AssignConfirmActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        AssignConfirmActivity.getProgressDialog(activity).dismiss();
        activity.fail(result.getMsg(activity.mContext));
        AssignConfirmActivity.setButtonsEnabled(activity,true);
    }
}
