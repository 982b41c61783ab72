/*
 * Runnable that reports a failed message load and resets the list UI to match the kind of load
 * that failed.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;

public class MessageLoadFailTask implements Runnable {
	private final HBMessageActivity activity;
	private final Result result;
	private final int loadType;
	
	public MessageLoadFailTask(HBMessageActivity activity, Result result, int loadType){
		this.activity = activity;
		this.result = result;
		this.loadType = loadType;
	}
	
	@Override
	public void run() {
		activity.fail(result.getMsg(activity.mContext));
		// Type 1 is load-more or retry, so it gets the failed footer. Any other type, such as the
		// 0 used by pull refresh, stops the refresh spinner instead.
		if (loadType == 1)
			HBMessageActivity.invokeShowLoadFailedFooter(activity);
		else
			HBMessageActivity.getMessageListView(activity).onRefreshComplete();
		
		// Clearing the flag lets the load-more listener request pages again.
		HBMessageActivity.setLoadingMore(activity, false);
	}

}
