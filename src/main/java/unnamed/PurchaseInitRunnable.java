/*
 * Fills in the purchase screen once the balance has loaded. It closes the progress dialog, stores
 * the balance as a double and recomputes with an empty amount. It binds the amount field if that
 * is not done yet. Two optional intent extras then prefill the amount: first the input money of an
 * unpaid order, then a repeat-purchase amount.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.views.HBEditText;

public class PurchaseInitRunnable implements Runnable {
    final HBPurchaseActivity activity;
    final BalanceMoney money;

    public PurchaseInitRunnable(HBPurchaseActivity activity,
                                   BalanceMoney money) {
        this.activity = activity;
        this.money = money;
    }

    public void run() {
        HBPurchaseActivity.getProgressDialog(activity).dismiss();
        HBPurchaseActivity.setBalance(activity, Double.valueOf(money.getBalanceMoney()));
        // Recomputes with an empty amount now that the new balance is stored.
        activity.calculateBalance("");
        // The field is looked up before either prefill step, because both call setText on it
        // without a null check.
        if (HBPurchaseActivity.getAmountEdit(activity) == null)
            HBPurchaseActivity.setAmountEdit(activity, (HBEditText) activity.findViewById(R.id.etAmount));

        // 如果不为空，则是处理未支付逻辑
        if (activity.getIntent().hasExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_NON_PAY")) {
            NoPayStateEntity noPayState = (NoPayStateEntity) activity.getIntent().getSerializableExtra(
                    "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_NON_PAY");

            Log.v("edittext", HBPurchaseActivity.getAmountEdit(activity) == null ? "null" : "非null");

            HBPurchaseActivity.getAmountEdit(activity).setText(
                    ((NoPayStateEntity) activity.getIntent().getSerializableExtra(
                            "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_NON_PAY")).getInput_money());
        }

        // 再次购买
        if (activity.getIntent().hasExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_PURCHASE_AGAIN_MONEY")) {
            // Runs after the unpaid-order prefill, so when both extras are present this amount
            // replaces that one.
            HBPurchaseActivity.getAmountEdit(activity).setText(
                    activity.getIntent().getStringExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_PURCHASE_AGAIN_MONEY"));
        }
    }
}
