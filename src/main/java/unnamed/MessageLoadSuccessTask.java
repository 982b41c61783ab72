/*
 * Applies a loaded page of messages to the activity's list. Load type 0 replaces the list after a
 * pull refresh, and type 1 appends the next page. It keeps the list param's page counter, the
 * hasMore and loadingMore flags, and the footer in step with the total count in the result.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.Message;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class MessageLoadSuccessTask implements Runnable{
	private final HBMessageActivity activity;
	private final int loadType;
	private final QueryResult queryResult;
	
	public MessageLoadSuccessTask(HBMessageActivity activity, int loadType, QueryResult queryResult){
		this.activity = activity;
		this.loadType = loadType;
		this.queryResult = queryResult;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		// Only type 0, the pull refresh, has a spinner to stop here.
		if (loadType == 0)
			HBMessageActivity.getMessageListView(activity).onRefreshComplete();
		
		if (queryResult.getListSize() > 0) {
			// When the current page is "1", pull-to-refresh is enabled and the first message's
			// push date is saved as the check date.
			if (HBMessageActivity.getListParam(activity).getCurrent().equals("1")) {
				HBMessageActivity.invokeEnablePullToRefresh(activity);
				SharedPreferencesUtil.setCheckDate(activity.mContext, ((Message) queryResult.getData().get(0)).getPushDate());
			}
			
			if (loadType == 0) {
				HBMessageActivity.getMessageAdapter(activity).clear();
				// A refresh resets the page counter to "2". An append advances it by one with
				// setCurrentAddSelf instead.
				HBMessageActivity.getListParam(activity).setCurrent("2");
			} else {
				HBMessageActivity.getListParam(activity).setCurrentAddSelf();
			}
			
			HBMessageActivity.getMessageAdapter(activity).addAll(queryResult.getData());
			HBMessageActivity.getMessageAdapter(activity).notifyDataSetChanged();
			
			// Example: with 20 rows shown and a total of 20, the footer is removed and paging
			// stops. With 20 of 45, paging continues, and a refresh re-adds the footer.
			if (HBMessageActivity.getMessageAdapter(activity).getCount() >= queryResult.getTotalNum()) {
				HBMessageActivity.invokeRemoveFooter(activity);
				HBMessageActivity.setHasMore(activity, false);
			} else {
				if (loadType == 0) {
					HBMessageActivity.setHasMore(activity, true);
					activity.addFootView();
				}
				HBMessageActivity.setLoadingMore(activity, false);
			}
		} else {
			// An empty page shows the empty state only if the list holds nothing. Otherwise it
			// ends paging by removing the footer.
			if (HBMessageActivity.getMessageAdapter(activity).getCount() == 0)
				HBMessageActivity.invokeShowEmptyState(activity);
			else
				HBMessageActivity.invokeRemoveFooter(activity);
			
			HBMessageActivity.setLoadingMore(activity, false);
		}
	}

}
