/*
 * A Runnable that applies one page of creditors from a QueryResult to CreditorListActivity. It
 * appends the page to the backing list and the adapter and advances the page counter. Every branch
 * sets loading to false except the one that receives the last page, which sets hasMore to false
 * instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;

public class CreditorListLoadRunnable implements Runnable {
	public CreditorListLoadRunnable(CreditorListActivity activity,
			QueryResult rs) {
		this.activity = activity;
		result = rs;
	}

	@Override
	public void run() {
		if(result!=null){
			if(result.getListSize()>0){
				CreditorListActivity.getCreditors(activity).addAll(result.getData());
				CreditorListActivity.getAdapter(activity).addAll(result.getData());
				CreditorListActivity.getAdapter(activity).notifyDataSetChanged();
				CreditorListActivity.getListParam(activity).setCurrentAddSelf();
				// For example, a total of 25 with 20 held plus a page of 5 gives 25 >= 25, so the
				// footer goes and paging stops.
				if(CreditorListActivity.getCreditors(activity).size()>=result.getTotalNum()){
					activity.removeFootView();
					CreditorListActivity.setHasMore(activity,false);
				}else
					CreditorListActivity.setLoading(activity,false);
			}else{
				if(CreditorListActivity.getCreditors(activity).size()==0)
					CreditorListActivity.setLoading(activity,false);
				else{
					activity.removeFootView();
					CreditorListActivity.setLoading(activity,false);
				}
			}
		}else{
			activity.showClickableFootView();
			CreditorListActivity.setLoading(activity,false);
		}
	}

	final CreditorListActivity activity;
	final QueryResult result;
}
