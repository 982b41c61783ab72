package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;

/**
 * A failed roll-out: the wait dialog closes and the failure is shown; the form stays for another
 * try.
 */
public class RollOutErrorRunnable implements Runnable {

	final HBRollOutActivity activity;

	public RollOutErrorRunnable(HBRollOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HBRollOutActivity.getWaitDialog(this.activity).dismiss();
		this.activity.fail(R.string.finance_roll_out_fail);
	}
}
