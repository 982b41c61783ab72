package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.ui.account.assign.AssigningFragment;

public class AssigningQueryResultTask implements Runnable {

    final AssigningFragment fragment;

    final QueryResult result;

    public AssigningQueryResultTask(AssigningFragment fragment, QueryResult result) {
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
                AssigningFragment.getAssigns(fragment).addAll(result.getData());
                AssigningFragment.getAdapter(fragment).addAll(result.getData());
                AssigningFragment.getOrderParam(fragment).setCurrentAddSelf();
                // For example, with a total of 25 in pages of 10, the third page makes 25 >= 25,
                // so loading stops.
                if(AssigningFragment.getAssigns(fragment).size() >= result.getTotalNum()){
                    fragment.removeFootView();
                    fragment.setRefreshable(false);
                }else{
                    fragment.setIsRefresh(false);
                }
            }else{
                // An empty page ends loading, and the empty view appears only if nothing was ever
                // loaded.
                if(AssigningFragment.getAssigns(fragment).size() == 0){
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
