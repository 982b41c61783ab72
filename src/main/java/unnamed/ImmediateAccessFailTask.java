/*
 * Runnable that reports a failed request on the activity, turning the Result into a message with
 * the activity's context.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessActivity;

public class ImmediateAccessFailTask implements Runnable{
	private final HBImmediateAccessActivity activity;
	private final Result result;
	
	public ImmediateAccessFailTask(HBImmediateAccessActivity activity, Result result){
		this.activity = activity;
		this.result = result;
	}
	
	@Override
	public void run() {
		// mContext is read when the task runs, not when it is built.
		activity.fail(result.getMsg(activity.mContext));
	}

}
