/*
 * Debounced click handler, built by the view binder for MyBankCardsActivity, that forwards a click
 * on the add-card control to the activity's ll_add_bank_card method; ButterKnife's debouncing
 * drops clicks that come too close together.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valdafen.houbankfinance.ui.account.MyBankCardsActivity;
import com.valdafen.houbankfinance.ui.account.MyBankCardsActivity$$ViewBinder;

public class BankCardAddClickListener extends DebouncingOnClickListener {
    final MyBankCardsActivity$$ViewBinder binder;
    final MyBankCardsActivity activity;

    public BankCardAddClickListener(MyBankCardsActivity$$ViewBinder binder, MyBankCardsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.ll_add_bank_card();
    }
}
