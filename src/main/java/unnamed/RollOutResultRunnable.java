package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;

/**
 * A done roll-out: the wait dialog closes and the success screen replaces this one.
 */
public class RollOutResultRunnable implements Runnable {

	final HBRollOutActivity activity;
	final Result result;

	public RollOutResultRunnable(HBRollOutActivity activity, Result result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		HBRollOutActivity.getWaitDialog(this.activity).dismiss();
		HBRollOutActivity.showSuccess(this.activity);
	}
}
