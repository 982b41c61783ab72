package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.ui.account.order.ReturningFragment;

/**
 * Applies one page of returning orders to the fragment. A null result offers the clickable footer so
 * the user can retry.
 */
public class ReturningDataRunnable implements Runnable {
    final ReturningFragment fragment;
    final QueryResult result;

    public ReturningDataRunnable(ReturningFragment fragment, QueryResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.result != null) {
            // On an empty page, the empty view shows if no orders are loaded at all; otherwise the
            // footer is removed. Paging stops in both cases.
            if (this.result.getListSize() <= 0) {
                if (ReturningFragment.getOrders(fragment).size() == 0) {
                    fragment.showNullView();
                }
                else {
                    fragment.removeFootView();
                }
                fragment.setRefreshable(false);
                return;
            }
            // The order list and the adapter receive the same page, which keeps the two in step.
            ReturningFragment.getOrders(fragment).addAll(this.result.getData());
            ReturningFragment.getAdapter(fragment).addAll(this.result.getData());
            ReturningFragment.getPurchaseParam(fragment).setCurrentAddSelf();

            // Paging stops once the loaded orders reach the server total, e.g. 40 of 40.
            if (ReturningFragment.getOrders(fragment).size() >= this.result.getTotalNum()) {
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
