/*
 * Pull-to-refresh listener for the bank card list. A pull starts a fetch only when the activity
 * reports none in progress, so repeated pulls during a load do not start another request.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.valdafen.houbankfinance.ui.account.MyBankCardsActivity;

public class BankCardRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyBankCardsActivity activity;

    public BankCardRefreshListener(MyBankCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!MyBankCardsActivity.isFetching(this.activity)) {
            MyBankCardsActivity.triggerFetchData(this.activity);
        }
    }
}
