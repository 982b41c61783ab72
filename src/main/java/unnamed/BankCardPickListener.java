/*
 * Row click handler made for each bank card row; it returns the tapped card to whatever started
 * MyBankCardsActivity and closes that screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valdafen.houbankfinance.entity.HBBankCard;

class BankCardPickListener implements View.OnClickListener {
    final BankCardAdapter adapter;
    final HBBankCard item;

    BankCardPickListener(BankCardAdapter adapter, HBBankCard item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.item != null) {
            Intent intent = new Intent();
            intent.putExtra("com.valdafen.houbankfinance.ui.card.CardActivity.EXTRA_RETURN_BANK", this.item);
            intent.putExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_IS_BINDING_CARD", this.item.isBinding());
            // -1 is Activity.RESULT_OK; the intent carries the card itself and its binding flag as
            // extras.
            this.adapter.activity.setResult(-1, intent);
            this.adapter.activity.finish();
        }
    }
}
