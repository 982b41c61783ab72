/*
 * A Runnable that merges one page of creditor detail rows from a QueryResult into
 * CreditorDetailActivity. It adds the rows to the details list and the adapter and advances the
 * page counter. Once every row is held it removes the footer. A null result makes the footer
 * clickable instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;

public class CreditorDetailLoadRunnable implements Runnable {
	public CreditorDetailLoadRunnable(CreditorDetailActivity activity,
			QueryResult rs) {
		this.activity = activity;
		this.result = rs;
	}

	@Override
	public void run() {
		if(result!=null){
			if(result.getListSize()>0){
				CreditorDetailActivity.getDetails(activity).addAll(result.getData());
				// This runs after the details list has grown and before the adapter gets the rows,
				// so it sees the full list.
				CreditorDetailActivity.buildIndexValues(activity);
				CreditorDetailActivity.getAdapter(activity).addAll(result.getData());
				CreditorDetailActivity.getDetailParam(activity).setCurrentAddSelf();
				CreditorDetailActivity.getAdapter(activity).notifyDataSetChanged();
				// For example, with a total of 25 and 20 rows held, a page of 5 gives 25 >= 25, so
				// the footer is removed.
				if (CreditorDetailActivity.getDetails(activity).size() >= result.getTotalNum()) {
					CreditorDetailActivity.getListView(activity).removeFooterView(CreditorDetailActivity.getFootView(activity));
				}
			}else{
				// An empty page removes the footer only if rows are already shown; with no rows at
				// all the footer stays.
				if(CreditorDetailActivity.getDetails(activity).size()!=0)
					CreditorDetailActivity.getListView(activity).removeFooterView(CreditorDetailActivity.getFootView(activity));
			}
		}else{
				activity.showClickableFootView();
		}
	}

	final CreditorDetailActivity activity;
	final QueryResult result;
}
