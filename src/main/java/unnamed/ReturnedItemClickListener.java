package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.account.order.OrderDetailActivity;
import com.valdafen.houbankfinance.ui.account.order.OrderFragmentActivity;
import com.valdafen.houbankfinance.ui.account.order.ReturnedFragment;

public class ReturnedItemClickListener implements AdapterView.OnItemClickListener {
    final ReturnedFragment fragment;

    public ReturnedItemClickListener(ReturnedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent's adapter. When that yields null, nothing opens.
        Order order = (Order)parent.getAdapter().getItem(position);
        if(order != null) {
            Bundle bundle = new Bundle();
            // Index 4 makes the detail screen show the returned money. The host activity must be an
            // OrderFragmentActivity, or the cast throws.
            bundle.putInt("INTENT_ORDER_INDEX", 4);
            bundle.putSerializable("INTENT_ORDER", order);
            ((OrderFragmentActivity)fragment.getActivity()).intent(OrderDetailActivity.class, bundle);
        }
    }
}
