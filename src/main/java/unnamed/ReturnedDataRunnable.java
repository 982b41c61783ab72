package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.ui.account.order.ReturnedFragment;

/**
 * Applies one page of returned orders to the fragment. A null result offers the clickable footer so
 * the user can retry.
 */
public class ReturnedDataRunnable implements Runnable {
    final ReturnedFragment fragment;
    final QueryResult result;

    public ReturnedDataRunnable(ReturnedFragment fragment, QueryResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.result != null) {
            // On an empty page, the empty view shows if no orders are loaded at all; otherwise the
            // footer is removed. Paging stops in both cases.
            if (this.result.getListSize() <= 0) {
                if (ReturnedFragment.accessOrders(fragment).size() == 0) {
                    fragment.showNullView();
                }
                else {
                    fragment.removeFootView();
                }
                fragment.setRefreshable(false);
                return;
            }
            // The order list and the adapter receive the same page, which keeps the two in step.
            ReturnedFragment.accessOrders(fragment).addAll(this.result.getData());
            ReturnedFragment.accessAdapter(fragment).addAll(this.result.getData());
            ReturnedFragment.accessPurchaseParam(fragment).setCurrentAddSelf();

            // Paging stops once the loaded orders reach the server total, e.g. 40 of 40.
            if (ReturnedFragment.accessOrders(fragment).size() >= this.result.getTotalNum()) {
                fragment.removeFootView();
                fragment.setRefreshable(false);
                return;
            }
        }
        else {
            fragment.showClickableFootView();
        }
        fragment.setIsRefresh(false);
    }
}
