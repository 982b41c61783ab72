/*
 * Runnable that holds an ImmediateAccess entity fixed at construction. When run, it passes the
 * entity to the activity's invokeShowAccessDetails.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.ImmediateAccess;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessActivity;

public class ImmediateAccessSuccessTask implements Runnable{
	private final HBImmediateAccessActivity activity;
	private final ImmediateAccess immediateAccess;
	
	public ImmediateAccessSuccessTask(HBImmediateAccessActivity activity, ImmediateAccess immediateAccess){
		this.activity = activity;
		this.immediateAccess = immediateAccess;
	}
	
	@Override
	public void run() {
		HBImmediateAccessActivity.invokeShowAccessDetails(activity, immediateAccess);
	}

}
