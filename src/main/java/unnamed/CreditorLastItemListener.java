package unnamed;

import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;

public class CreditorLastItemListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

    final CreditorDetailActivity activity;

    public CreditorLastItemListener(CreditorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // Each time the last row scrolls into view, details are loaded again.
        CreditorDetailActivity.loadDetails(activity);
    }
}
