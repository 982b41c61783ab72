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
        HBFinancialFragment.getScrollView(this.fragment).startRefreshing();
    }
}
