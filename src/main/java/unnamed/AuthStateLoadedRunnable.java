/*
 * Holds one purchase activity and one fetched auth-state entity so that both static calls in run
 * act on the same pair; it keeps no other state.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

/**
 * Stores the auth state first, then starts the return-bank request.
 */
public class AuthStateLoadedRunnable implements Runnable {
    final HBPurchaseActivity activity;
    final IDAuthStateEntity entity;

    public AuthStateLoadedRunnable(HBPurchaseActivity activity, IDAuthStateEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public void run() {
        HBPurchaseActivity.setAuthState(activity, entity);
        HBPurchaseActivity.triggerReturnBankRequest(activity);
    }
}
