package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.account.order.ReturnedFragment;

/**
 * The buy-again button of a returned order row: opens the purchase of the same product.
 */
public class ReturnedPurchaseClickListener implements View.OnClickListener {
    final ReturnedFragment fragment;
    final Order order;

    public ReturnedPurchaseClickListener(ReturnedFragment fragment, Order order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        ReturnedFragment.accessOpenPurchase(fragment, order);
    }
}
