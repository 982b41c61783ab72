package unnamed;

import android.content.DialogInterface;

import com.valdafen.houbankfinance.ui.account.assign.AssignConfirmActivity;

public class AssignConfirmDismissListener implements DialogInterface.OnDismissListener {

    final AssignConfirmActivity activity;

    public AssignConfirmDismissListener(AssignConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // However the dialog closes, the buttons disabled when it was opened are enabled again.
        AssignConfirmActivity.setButtonsEnabled(activity,true);
    }
}
