package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.order.OrderDetailActivity;

/**
 * Buttons of a matured order (status 3): the one shown unless the credit flag is "N" opens the
 * order's creditor list; the other buys the product again.
 */
public class OrderDetailClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    public OrderDetailClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.assigned_again_btn:
                OrderDetailActivity.accessOpenCreditorList(activity);
                break;
            case R.id.assigned_return_btn:
                OrderDetailActivity.accessOpenPurchaseActivity(activity);
                break;
        }
    }
}
