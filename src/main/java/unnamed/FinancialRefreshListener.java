/*
 * Reloads all financial fragment data when the user pulls the scroll view down, through the
 * fragment's refreshAllOf helper.
 */
package unnamed;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.HBFinancialFragment;

public class FinancialRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final HBFinancialFragment fragment;
    public FinancialRefreshListener(HBFinancialFragment fragment) {
        this.fragment = fragment;
    }

    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        HBFinancialFragment.refreshAllOf(fragment);
    }
}
