package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.order.ReturnedFragment;

/**
 * The footer retry click repeats the same fetch as load-more.
 */
public class ReturnedRefreshClickListener implements View.OnClickListener {
    final ReturnedFragment fragment;

    public ReturnedRefreshClickListener(ReturnedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fetchData();
    }
}
