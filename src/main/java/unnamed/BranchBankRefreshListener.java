/*
 * Pull-to-refresh listener for the branch list. Each pull calls loadBranchBanks without calling
 * resetBranchBanks first, unlike the refresh buttons in BranchBankSelectorClickListener.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.card.HBBraBankSelectorActivity;

public class BranchBankRefreshListener
        implements PullToRefreshBase.OnRefreshListener<ListView> {
    final HBBraBankSelectorActivity activity;

    public BranchBankRefreshListener(HBBraBankSelectorActivity activity) {
        this.activity = activity;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        HBBraBankSelectorActivity.loadBranchBanks(this.activity);
    }
}
