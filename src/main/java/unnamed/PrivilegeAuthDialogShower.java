/*
 * Replaces the activity's auth dialog with its confirm dialog, hiding the first before showing the
 * second.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

public class PrivilegeAuthDialogShower implements Runnable{

    private final HBPrivilegeActivity activity;

    public PrivilegeAuthDialogShower(HBPrivilegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideAuthDialog();
        HBPrivilegeActivity.getConfirmDialog(activity).show();
    }
}
