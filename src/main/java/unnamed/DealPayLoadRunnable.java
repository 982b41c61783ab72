/*
 * A Runnable that applies one page of payment deals to DealPayFragment. It adds header-marked rows
 * to the adapter and the raw rows to the deal list, then advances the page counter. When no rows
 * remain it removes the footer and turns refreshing off, and when nothing was ever loaded it shows
 * the empty view.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.Deal;
import com.valdafen.houbankfinance.ui.account.deal.DealPayFragment;

public class DealPayLoadRunnable implements Runnable {
	public DealPayLoadRunnable(DealPayFragment dealFragment, QueryResult rs) {
		this.fragment = dealFragment;
		result = rs;
	}

	@Override
	public void run() {
		if(result!=null){
			if(result.getListSize()>0){
				// getLastItemHead must read the deal list before this page is appended to it on
				// the next line.
				DealPayFragment.getAdapter(fragment).addAll(Deal.getListByHead(Deal.getLastItemHead(DealPayFragment.getDeals(fragment)), result.getData()));
				DealPayFragment.getDeals(fragment).addAll(result.getData());
				DealPayFragment.getListParam(fragment).setCurrentAddSelf();
				if(DealPayFragment.getDeals(fragment).size()>=result.getTotalNum()){
					fragment.removeFootView();
					fragment.setRefreshable(false);
				}else
					fragment.setIsRefresh(false);
			}else{
				if(DealPayFragment.getDeals(fragment).size()==0){
					fragment.showNullView();
				}else{
					fragment.removeFootView();
				}
				fragment.setRefreshable(false);
			}
		}else{
			fragment.showClickableFootView();
			fragment.setIsRefresh(false);
		}
	}

	final DealPayFragment fragment;
	final QueryResult result;
}
