package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.order.OrderDetailActivity;

/**
 * Shows the server message when the loan list of the order could not be loaded.
 */
public class OrderDetailFailRunnable implements Runnable {
    final OrderDetailActivity activity;
    final Result result;

    public OrderDetailFailRunnable(OrderDetailActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.fail(result.getMsg(activity.mContext));
    }
}
