package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;

public class ReturnBankFailRunnable implements Runnable {
	final HBImmediateAccessPurchaseActivity activity;
	final Result result;

	public ReturnBankFailRunnable(HBImmediateAccessPurchaseActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	/**
	 * Failure does not stop the flow. After the error is shown, the bank display is cleared and
	 * requestBalance still runs.
	 */
	public void run() {
		activity.fail(result.getMsg(activity.mContext));
		// The cast fixes which showReturnBankFor signature the bare null binds to.
		HBImmediateAccessPurchaseActivity.showReturnBankFor(activity, (ReturnBank) null);
		HBImmediateAccessPurchaseActivity.requestBalance(activity);
	}
}
