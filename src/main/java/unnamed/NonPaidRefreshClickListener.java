package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.order.NonPaidFragment;

/**
 * The footer retry click repeats the same read as load-more.
 */
public class NonPaidRefreshClickListener implements View.OnClickListener {
    final NonPaidFragment fragment;

    public NonPaidRefreshClickListener(NonPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NonPaidFragment.accessFetchData(fragment);
    }
}
