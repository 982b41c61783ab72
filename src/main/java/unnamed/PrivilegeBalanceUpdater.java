/*
 * Applies a fetched PrivilegeBalance. It stores the remainder on the activity, turns the purchase
 * button on only for a positive balance, and shows the formatted amount in the detail view.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.PrivilegeBalance;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class PrivilegeBalanceUpdater implements Runnable {

    private final HBPrivilegeActivity activity;
    private final PrivilegeBalance balance;

    public PrivilegeBalanceUpdater(HBPrivilegeActivity activity, PrivilegeBalance balance) {
        this.activity = activity;
        this.balance = balance;
    }

    @Override
    public void run() {
        HBPrivilegeActivity.setBalance(activity, balance.getReminder());
        // A stored balance of 0 or less disables purchase. For example, 0 turns the button off and
        // 1 turns it on.
        if (HBPrivilegeActivity.getBalance(activity) > 0) {
            HBPrivilegeActivity.getPurchaseButton(activity).setEnabled(true);
        } else {
            HBPrivilegeActivity.getPurchaseButton(activity).setEnabled(false);
        }
        HBPrivilegeActivity.getDetailView(activity).setText(FormatUtil.getFormateMoney("" + HBPrivilegeActivity.getBalance(activity)));
    }
}
