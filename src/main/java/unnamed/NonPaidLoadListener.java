package unnamed;

import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.ui.account.order.NonPaidFragment;

/**
 * Runs when the list asks for more rows and reads the next page of unpaid orders.
 */
public class NonPaidLoadListener implements BaseSlideFragment.OnLoadListener {
    final NonPaidFragment fragment;

    public NonPaidLoadListener(NonPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setOnLoadListener() {
        NonPaidFragment.accessFetchData(fragment);
    }
}
