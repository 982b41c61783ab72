/*
 * Closes the confirm screen after a successful assignment: hides the progress dialog, sets result
 * -1 (Activity.RESULT_OK) for the caller, shows the success message and then goes back.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.assign.AssignConfirmActivity;

public class AssignFinishRunnable implements Runnable {
    final AssignConfirmActivity activity;

    public AssignFinishRunnable(AssignConfirmActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        AssignConfirmActivity.getProgressDialog(activity).dismiss();
        activity.setResult(-1);
        AssignConfirmActivity.showSuccess(activity);
        activity.onBackPressed();
    }
}
