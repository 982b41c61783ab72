package unnamed;

import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;

public class IdAuthStateRunnable implements Runnable {
	final HBImmediateAccessPurchaseActivity activity;
	final IDAuthStateEntity authState;

	public IdAuthStateRunnable(HBImmediateAccessPurchaseActivity activity,
			IDAuthStateEntity authState) {
		this.activity = activity;
		this.authState = authState;
	}

	public void run() {
		// The state is stored before requestReturnBank runs, so anything it reads of the auth state is
		// already current.
		HBImmediateAccessPurchaseActivity.setIdAuthState(activity, authState);
		HBImmediateAccessPurchaseActivity.requestReturnBank(activity);
	}
}
