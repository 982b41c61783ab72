/*
 * Handles clicks on the confirm dialog. Every click first dismisses the dialog, and the
 * updaterightnow button then opens AuthActivity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.AuthActivity;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

public class PrivilegeClickListener implements android.view.View.OnClickListener {


    private final HBPrivilegeActivity activity;

    public PrivilegeClickListener(HBPrivilegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HBPrivilegeActivity.getConfirmDialog(activity).dismiss();
        switch (view.getId()) {
            case R.id.updatecancel:
                HBPrivilegeActivity.getConfirmDialog(activity).dismiss();
                break;

            // Opens AuthActivity with getTargetStep as the target page and the current balance as
            // extras. Other ids only dismiss the dialog.
            case R.id.updaterightnow:
                Bundle bundle = new Bundle();
                // Both extras are stored under literal string keys, so the receiving screen has to
                // read back these exact strings. The balance is passed as an int.
                bundle.putInt("com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_TO_PAGE", HBPrivilegeActivity.getTargetStep(activity));
                bundle.putInt("EXTR_PRIVILEGE_BALANCE", HBPrivilegeActivity.getBalance(activity));
                activity.intent(AuthActivity.class, bundle);
        }
    }
}
