/*
 * Click handler that offers two payout choices in AssignConfirmActivity. Index 0 is the
 * balance-account label, and index 1 joins the order's bank name and the card number with one
 * space. For example, bank "X" and card "1234" give "X 1234". OutWayClickListener treats index 0
 * as ACCOUNT and any other index as BANKCARD.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.assign.AssignConfirmActivity;

public class BankSelectClickListener implements View.OnClickListener {
    final AssignConfirmActivity activity;
    final String cardNo;

    public BankSelectClickListener(AssignConfirmActivity act, String no) {
        activity = act;
        cardNo = no;
    }

    @Override
    public void onClick(View v) {
        AssignConfirmActivity.showChoices(
                activity,
                new String[] {
                        activity.getString(R.string.assign_account_yuebao),
                        AssignConfirmActivity.getAssign(activity).getBankName() + " " + cardNo
                });
    }
}
