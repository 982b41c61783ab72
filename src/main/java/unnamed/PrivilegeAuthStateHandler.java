/*
 * Handles a fetched ID-auth state. It hides the auth dialog, saves the entity to shared
 * preferences, and then opens the purchase flow or shows the confirm dialog.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class PrivilegeAuthStateHandler implements Runnable {
    

    private final HBPrivilegeActivity activity;
    private final IDAuthStateEntity entity;

    public PrivilegeAuthStateHandler(HBPrivilegeActivity activity, IDAuthStateEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void run() {
        activity.hideAuthDialog();
        SharedPreferencesUtil.saveAuthEntity(activity.mContext, entity);
        // Only the exact string "Y" counts as validated. A null or any other value shows the
        // confirm dialog.
        if (!"Y".equals(entity.getIdcardValidate())) {
            HBPrivilegeActivity.getConfirmDialog(activity).show();
        } else {
            HBPrivilegeActivity.openPurchase(activity);
        }
    }
}
