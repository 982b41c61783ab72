/*
 * Stores the entity's balance on the activity and writes it into tv_balance after formatting it
 * with FormatUtil.getFormateMoney. It then calls onBalanceUpdated.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.ApplyCashEntity;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

/**
 * 获取余额，并进行显示
 */
public class BalanceUpdateRunnable implements Runnable {

    final ApplyCashEntity entity;
    final HBApplyCashActivity activity;

    public BalanceUpdateRunnable(HBApplyCashActivity activity, ApplyCashEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public void run() {
        // The raw balance is saved before the view update and the onBalanceUpdated call, so both
        // run with the new value.
        HBApplyCashActivity.setBalanceMoney(this.activity, this.entity.getBalanceMoney());
        HBApplyCashActivity.getAQuery(this.activity).id(R.id.tv_balance).text(FormatUtil.getFormateMoney(this.entity.getBalanceMoney()));
        HBApplyCashActivity.onBalanceUpdated(this.activity);
    }
}
