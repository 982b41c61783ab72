package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.assign.AssignSuccessApply;

public class AssignSuccessBackListener implements View.OnClickListener {

    final AssignSuccessApply apply;

    public AssignSuccessBackListener(AssignSuccessApply apply) {
        this.apply = apply;
    }

    @Override
    public void onClick(View v) {
        // The on-screen back button behaves exactly like the system back key.
        apply.onBackPressed();
    }
}
