package unnamed;

import com.valdafen.houbankfinance.ui.HBFinancialFragment;

public class StartRefreshRunnable implements Runnable {
    final HBFinancialFragment fragment;

    public StartRefreshRunnable(HBFinancialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Puts the scroll view into the refreshing state from code.
     */
    public void run() {
        // startRefreshing() is not in the served pull-to-refresh library: setRefreshing() shows the
        // refreshing state, and the load that the refresh listener runs is started here.
        HBFinancialFragment.getScrollView(this.fragment).setRefreshing();
        HBFinancialFragment.refreshAllOf(this.fragment);
    }
}
