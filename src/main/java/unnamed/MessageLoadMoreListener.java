/*
 * When the last list item becomes visible, loads another page with type 1. It does this only if
 * more messages remain and no load is running, so repeated scroll callbacks don't start duplicate
 * requests.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;

public class MessageLoadMoreListener implements OnLastItemVisibleListener{
	private final HBMessageActivity activity;
	
	public MessageLoadMoreListener(HBMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible() {
		if (HBMessageActivity.getHasMore(activity) && !HBMessageActivity.getLoadingMore(activity)) {
			HBMessageActivity.invokeLoadMessages(activity, 1);
		}
	}

}
