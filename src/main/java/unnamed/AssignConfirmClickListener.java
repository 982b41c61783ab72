package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.assign.AssignConfirmActivity;

public class AssignConfirmClickListener implements View.OnClickListener {

    final AssignConfirmActivity activity;

    public AssignConfirmClickListener(AssignConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                // Buttons are disabled before the dialog opens so a second tap cannot open it
                // again; the dialog's dismiss listener turns them back on.
                AssignConfirmActivity.setButtonsEnabled(activity,false);
                AssignConfirmActivity.getConfirmDialog(activity).show();
                break;
            case R.id.updatecancel:
                AssignConfirmActivity.submitAssign(activity);
                // falls through: the dialog is closed after submitting
            case R.id.updaterightnow:
                AssignConfirmActivity.getConfirmDialog(activity).dismiss();
                break;
            // Opens the transfer agreement under its localised title.
            case R.id.protocol:
                activity.showWebPage(activity.getString(R.string.protocol), "https://www.finance.example/financ/lenderTransferAgreement");
                break;
            case R.id.protocol_bankCard:
                activity.showWebPage(activity.getString(R.string.open_a_bank_card), "");
                break;
            default:
                break;
        }
    }
}
