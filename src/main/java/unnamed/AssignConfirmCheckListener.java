package unnamed;

import android.widget.CompoundButton;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.assign.AssignConfirmActivity;

public class AssignConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AssignConfirmActivity activity;

    public AssignConfirmCheckListener(AssignConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The confirm button is usable only while this box is checked, and unchecking disables it
        // again.
        activity.getView(R.id.submitButton).setEnabled(isChecked);
    }
}
