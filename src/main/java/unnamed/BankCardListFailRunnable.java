/*
 * Failure path of a bank-card list load: it ends the pull-to-refresh state first so the spinner
 * stops, then shows the result's message as a failure.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.MyBankCardsActivity;

public class BankCardListFailRunnable implements Runnable {
    final MyBankCardsActivity activity;
    final Result result;

    public BankCardListFailRunnable(MyBankCardsActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.ptfListview.onRefreshComplete();
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
