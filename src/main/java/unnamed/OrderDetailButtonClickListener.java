package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.order.OrderDetailActivity;

/**
 * Buttons of a returned order (status 4): the one shown for an order with credits opens its
 * creditor list; the other buys the product again.
 */
public class OrderDetailButtonClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    public OrderDetailButtonClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.assigned_return_btn:
                OrderDetailActivity.accessOpenCreditorList(activity);
                break;
            case R.id.assigned_again_btn:
                OrderDetailActivity.accessOpenPurchaseActivity(activity);
                break;
        }
    }
}
