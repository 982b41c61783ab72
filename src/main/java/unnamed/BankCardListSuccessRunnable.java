/*
 * Applies a fetched bank-card list to MyBankCardsActivity: it ends the refresh, rejects a null or
 * empty result, then refills the card adapter with the bound card moved to the front.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.HBBankCard;
import com.valdafen.houbankfinance.ui.account.MyBankCardsActivity;
import com.valdafen.houbankfinance.utils.Log;

import java.util.Collections;
import java.util.List;

public class BankCardListSuccessRunnable implements Runnable {
    final MyBankCardsActivity activity;
    final QueryResult result;

    public BankCardListSuccessRunnable(MyBankCardsActivity activity, QueryResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        Log.d("BaseActivity", getClass().getName() + " loadBankListSuccess bankCards = " + this.result);
        // The refresh is ended before any check, so a null or empty result still stops the
        // spinner.
        this.activity.ptfListview.onRefreshComplete();
        if (this.result == null) {
            return;
        }
        if (this.result.getData() == null || this.result.getData().size() <= 0) {
            this.activity.fail(R.string.toast_data_null);
            return;
        }
        MyBankCardsActivity.getCardAdapter(this.activity).clear();
        // If no card is bound, index stays 0 and the swap changes nothing; with several bound
        // cards the last one found moves. For example, a bound card at position 2 of [A, B, C]
        // gives [C, B, A].
        int index = 0;
        List<HBBankCard> list = this.result.getData();
        // move the bound card to the top of the list
        for (HBBankCard c : list) {
            if (c.isBinding()) {
                index = list.indexOf(c);
            }
        }
        Collections.swap(list, index, 0);
        MyBankCardsActivity.getCardAdapter(this.activity).addAll(this.result.getData());
    }
}
