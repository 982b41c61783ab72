/*
 * Pull-to-refresh callback for the message list. Each pull reloads messages with load type 0,
 * which the success and fail tasks treat as a refresh: the list is replaced and the spinner
 * stopped.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;

public class MessageRefreshListener implements OnRefreshListener<ListView> {
	private final HBMessageActivity activity;
	
	public MessageRefreshListener(HBMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		HBMessageActivity.invokeLoadMessages(activity, 0);
	}
}
