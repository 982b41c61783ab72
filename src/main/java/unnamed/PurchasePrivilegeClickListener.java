/*
 * Handles the purchase screen's buttons. The purchase view submits once the amount passes
 * validation, and the minus and plus icons step the selected amount.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.privilege.HBPurchasePrivilegeActivity;

public class PurchasePrivilegeClickListener implements android.view.View.OnClickListener {

    private final HBPurchasePrivilegeActivity activity;

    public PurchasePrivilegeClickListener(HBPurchasePrivilegeActivity hbPurchasePrivilegeActivity) {

        this.activity = hbPurchasePrivilegeActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_purchase:
                // The purchase goes ahead only when validateAmount passes. The submit button is
                // disabled and the progress dialog shown before the request, so repeated taps
                // cannot send it twice. PurchaseFailureHandler turns the button back on.
                if (HBPurchasePrivilegeActivity.validateAmount(activity)) {
                    HBPurchasePrivilegeActivity.getSubmitButton(activity).setEnabled(false);
                    HBPurchasePrivilegeActivity.getProgressDialog(activity).show();
                    HBPurchasePrivilegeActivity.requestPurchase(activity);
                }
                break;
            case R.id.iv_subtraction:
                // Minus steps the amount down by the amount per unit and plus steps it up. The
                // buttons are then refreshed against the total balance.
                HBPurchasePrivilegeActivity.addAmount(activity, (double) (HBPurchasePrivilegeActivity.getAmountPerUnit(activity) * -1));
                // For example, with 1000 per unit and 5000 selected, minus gives 4000 and plus
                // gives 6000. updateButtons then receives that amount together with the total
                // balance.
                HBPurchasePrivilegeActivity.updateButtons(activity, HBPurchasePrivilegeActivity.getSelectedAmount(activity), HBPurchasePrivilegeActivity.getTotalBalance(activity));
                break;
            case R.id.iv_addition:
                HBPurchasePrivilegeActivity.addAmount(activity, (double) HBPurchasePrivilegeActivity.getAmountPerUnit(activity));
                HBPurchasePrivilegeActivity.updateButtons(activity, HBPurchasePrivilegeActivity.getSelectedAmount(activity), HBPurchasePrivilegeActivity.getTotalBalance(activity));
        }

    }
}
