/*
 * Runnable that stores the given ID-authentication state entity through SharedPreferencesUtil,
 * using the activity's mContext. It touches no views and reports nothing back to the activity.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class SaveAuthEntityRunnable implements Runnable {
    final HBFinanceDetailActivity activity;
    final IDAuthStateEntity entity;

    public SaveAuthEntityRunnable(HBFinanceDetailActivity hBFinanceDetailActivity, IDAuthStateEntity iDAuthStateEntity) {
        this.activity = hBFinanceDetailActivity;
        this.entity = iDAuthStateEntity;
    }

    @Override
    public void run() {
        SharedPreferencesUtil.saveAuthEntity(this.activity.mContext, this.entity);
    }
}
