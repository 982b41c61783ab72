package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.ui.account.order.OrderDetailActivity;

/**
 * Fills the loan grid of the order detail. A null or empty result leaves the grid empty.
 */
public class OrderDetailLoadedRunnable implements Runnable {
    final OrderDetailActivity activity;
    final QueryResult result;

    public OrderDetailLoadedRunnable(OrderDetailActivity activity, QueryResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        if (result != null && result.getListSize() > 0) {
            // The list and the adapter take the same rows, as in the other paged lists.
            OrderDetailActivity.accessLoans(activity).addAll(result.getData());
            OrderDetailActivity.accessLoanAdapter(activity).addAll(result.getData());
        }
    }
}
