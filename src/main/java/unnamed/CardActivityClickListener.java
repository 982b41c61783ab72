/*
 * Routes clicks on HBCardActivity to four actions keyed by view id. These are opening the
 * branch-bank selector, showing the bank limit table in a web page, validating and submitting the
 * card binding, and calling customer service. Several ids share one action, and unknown ids are
 * ignored.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.card.HBBraBankSelectorActivity;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;

public class CardActivityClickListener implements View.OnClickListener {
    final HBCardActivity activity;

    public CardActivityClickListener(HBCardActivity hBCardActivity) {
        this.activity = hBCardActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_branch_bank:
            case R.id.chcard_card_branch:
            case R.id.iv_branch_icon:
            case R.id.card_bank_icon:
                // The branch selector needs both a chosen city and a non-empty card number. If
                // either is missing, the user gets the sele_brabank_privious message and nothing
                // opens.
                if (HBCardActivity.getSelectedCity(this.activity) == null || TextUtils.isEmpty(HBCardActivity.getCardNumberEdit(this.activity).getText().toString())) {
                    this.activity.fail(this.activity.getString(R.string.sele_brabank_privious));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("CityName", HBCardActivity.getSelectedCity(this.activity).getCityName());
                bundle.putString("CityCode", HBCardActivity.getSelectedCity(this.activity).getCityId());
                bundle.putString("Card_Number", HBCardActivity.getCardNumberEdit(this.activity).getText().toString());
                // The city name, city code and card number travel in the bundle, and the answer
                // comes back to the activity under request code 0.
                this.activity.intentForResult(HBBraBankSelectorActivity.class, 0, bundle);
                return;
            case R.id.bank_money_limit:
            case R.id.chcard_card_branch_link:
                // Both ids show the bank_money_table page at one fixed address.
                this.activity.showWebPage(this.activity.getString(R.string.bank_money_table), "http://www.finance-app.example/app/bank/index.html");
                return;
            // The binding request starts only after the input passes validation.
            case R.id.tv_submit:
            case R.id.chcard_btn:
                if (HBCardActivity.callValidateInput(this.activity)) {
                    HBCardActivity.callRequestCardBinding(this.activity);
                    return;
                }
                return;
            case R.id.tv_phone:
            case R.id.tv_card_customer_service:
                // The out-from-app flag is set to true before callService runs, for both the phone
                // and the customer-service ids.
                this.activity.setOutFromApp(true);
                HBCardActivity.callService(this.activity);
                return;
            default:
                return;
        }
    }
}
