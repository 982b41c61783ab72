/*
 * Acts on the ID auth state before a purchase-password change. The entity is always stored first.
 * A validated ID then opens ModifyPurchasePwdStepOne for a result; anything else shows the
 * activity's auth prompt.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.account.ActivityModifyPurchasePassword;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class PurchasePwdAuthRunnable implements Runnable {

    final ActivityModifyPurchasePassword activity;

    final IDAuthStateEntity entity;

    public PurchasePwdAuthRunnable(ActivityModifyPurchasePassword activity, IDAuthStateEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void run() {
        // save the auth state.
        SharedPreferencesUtil.saveAuthEntity(activity.mContext, entity);

        // auth passed, go on; otherwise show a dialog guide to do auth.
        if ("Y".equals(entity.getIdcardValidate())) {
            activity.intentForResult(ModifyPurchasePwdStepOne.class, 1);
        } else {
            // Null counts as not validated, because "Y".equals(null) is false.
            ActivityModifyPurchasePassword.getAlertDialog(activity).show();
        }
    }
}
