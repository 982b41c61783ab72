/*
 * Copies five withdrawal limit values from a LimitedWithdrawal onto the activity: count, amount,
 * transfer withdrawal, initial single amount and single limit. It then calls updateLimitViews.
 */
package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.entity.LimitedWithdrawal;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

/**
 * 保存提现限额信息，空值按"0"处理后刷新界面
 */
public class LimitDataRunnable implements Runnable {
    final HBApplyCashActivity activity;
    final LimitedWithdrawal withdrawal;

    public LimitDataRunnable(HBApplyCashActivity activity, LimitedWithdrawal limitedWithdrawal) {
        this.activity = activity;
        this.withdrawal = limitedWithdrawal;
    }

    public void run() {
        HBApplyCashActivity.getLoadingDialog(this.activity).dismiss();
        // Values are stored first and checked afterwards through the activity's getters, so the
        // fallback applies to what the activity actually holds.
        HBApplyCashActivity.setWithDrawCount(this.activity, this.withdrawal.getWithDrawCount());
        HBApplyCashActivity.setWithDrawAmount(this.activity, this.withdrawal.getWithDrawAmount());
        HBApplyCashActivity.setTransferWithDraw(this.activity, this.withdrawal.getTransferWithDraw());
        HBApplyCashActivity.setInitSingAmount(this.activity, this.withdrawal.getInitSingAmount());
        HBApplyCashActivity.setInitSingLimit(this.activity, this.withdrawal.getInitSingLimit());
        // TextUtils.isEmpty is true for null as well as "", so a missing field also becomes "0".
        if (TextUtils.isEmpty(HBApplyCashActivity.getWithDrawCount(this.activity))) {
            HBApplyCashActivity.setWithDrawCount(this.activity, "0");
        }
        if (TextUtils.isEmpty(HBApplyCashActivity.getWithDrawAmount(this.activity))) {
            HBApplyCashActivity.setWithDrawAmount(this.activity, "0");
        }
        if (TextUtils.isEmpty(HBApplyCashActivity.getTransferWithDraw(this.activity))) {
            HBApplyCashActivity.setTransferWithDraw(this.activity, "0");
        }
        if (TextUtils.isEmpty(HBApplyCashActivity.getInitSingAmount(this.activity))) {
            HBApplyCashActivity.setInitSingAmount(this.activity, "0");
        }
        if (TextUtils.isEmpty(HBApplyCashActivity.getInitSingLimit(this.activity))) {
            HBApplyCashActivity.setInitSingLimit(this.activity, "0");
        }
        // Called last, so the views are drawn only after every field holds a non-empty value.
        HBApplyCashActivity.updateLimitViews(this.activity);
    }
}
