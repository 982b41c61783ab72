/*
 * A Runnable that applies one page of deals to DealAllFragment. It adds header-marked rows to the
 * adapter and the raw rows to the deal list, then advances the page counter. When no rows remain
 * it removes the footer and turns refreshing off, and when nothing was ever loaded it shows the
 * empty view.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.Deal;
import com.valdafen.houbankfinance.ui.account.deal.DealAllFragment;

public class DealAllLoadRunnable implements Runnable {
	public DealAllLoadRunnable(DealAllFragment dealFragment, QueryResult rs) {
		this.fragment = dealFragment;
		result = rs;
	}

	@Override
	public void run() {
		if(result!=null){
			if(result.getListSize()>0){
				// Order matters here: getLastItemHead must read the deal list before this page is
				// appended to it on the next line.
				DealAllFragment.getAdapter(fragment).addAll(Deal.getListByHead(Deal.getLastItemHead(DealAllFragment.getDeals(fragment)), result.getData()));
				DealAllFragment.getDeals(fragment).addAll(result.getData());
				DealAllFragment.getListParam(fragment).setCurrentAddSelf();
				if(DealAllFragment.getDeals(fragment).size()>=result.getTotalNum()){
					fragment.removeFootView();
					fragment.setRefreshable(false);
				}else
					fragment.setIsRefresh(false);
			}else{
				if(DealAllFragment.getDeals(fragment).size()==0){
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

	final DealAllFragment fragment;
	final QueryResult result;
}
