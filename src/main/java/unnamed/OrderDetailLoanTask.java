package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.order.OrderSet;
import com.valdafen.houbankfinance.ui.account.order.OrderDetailActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * Background fetch of the loans that the shown order's money is matched to.
 */
public class OrderDetailLoanTask extends BackgroundExecutor.Task {
    final OrderDetailActivity activity;

    public OrderDetailLoanTask(OrderDetailActivity activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // The detail has no paging, so one large page carries all loans of the order.
            OrderSet.GetReadyLoanListParam param = new OrderSet.GetReadyLoanListParam(
                    SharedPreferencesUtil.getUserId(activity.mContext),
                    OrderDetailActivity.accessOrder(activity).getOrderId(), "1", "100");
            OrderDetailActivity.accessShowQueryResult(activity, Wallet.getInstance(activity.mContext).GetReadyLoanList(param));
        } catch (WalletException e) {
            OrderDetailActivity.accessShowResult(activity, e.getResult());
        }
    }
}
