package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.account.order.OrderDetailActivity;
import com.valdafen.houbankfinance.ui.account.order.OrderFragmentActivity;
import com.valdafen.houbankfinance.ui.account.order.ReturningFragment;

public class ReturningItemClickListener implements AdapterView.OnItemClickListener {
    final ReturningFragment fragment;

    public ReturningItemClickListener(ReturningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent's adapter. When that yields null, nothing opens.
        Order order = (Order)parent.getAdapter().getItem(position);
        if(order != null) {
            Bundle bundle = new Bundle();
            // Index 2 makes the detail screen show the lock state and load the matched loans. The
            // host activity must be an OrderFragmentActivity, or the cast throws.
            bundle.putInt("INTENT_ORDER_INDEX", 2);
            bundle.putSerializable("INTENT_ORDER", order);
            ((OrderFragmentActivity)fragment.getActivity()).intent(OrderDetailActivity.class, bundle);
        }
    }
}
