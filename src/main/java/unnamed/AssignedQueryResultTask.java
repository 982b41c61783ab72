package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.ui.account.assign.AssignedFragment;

public class AssignedQueryResultTask implements Runnable {

    final AssignedFragment fragment;

    final QueryResult result;

    public AssignedQueryResultTask(AssignedFragment fragment, QueryResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        // A null result means the query failed, so a clickable footer allows a retry and the
        // refresh flag is cleared.
        if(result != null){
            if(result.getListSize() > 0){
                // The list and the adapter take the same page so the count below matches the rows
                // shown, and the page counter advances only here.
                AssignedFragment.getAssigns(fragment).addAll(result.getData());
                AssignedFragment.getAdapter(fragment).addAll(result.getData());
                AssignedFragment.getOrderParam(fragment).setCurrentAddSelf();
                // For example, with a total of 25 in pages of 10, the third page makes 25 >= 25
                // and loading stops.
                if(AssignedFragment.getAssigns(fragment).size() >= result.getTotalNum()){
                    fragment.removeFootView();
                    fragment.setRefreshable(false);
                }else{
                    fragment.setIsRefresh(false);
                }
            }else{
                // An empty page ends loading, and the empty view appears only if nothing was ever
                // loaded.
                if(AssignedFragment.getAssigns(fragment).size() == 0){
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
}
