package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.order.ReturningFragment;

/**
 * The footer retry click repeats the same fetch as load-more.
 */
public class ReturningRefreshClickListener implements View.OnClickListener {
    final ReturningFragment fragment;

    public ReturningRefreshClickListener(ReturningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fetchData();
    }
}
