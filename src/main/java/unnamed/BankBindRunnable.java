package unnamed;

import android.text.TextUtils;

import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;

/**
 * Decides between showing the already bound card and starting the add-card flow.
 */
public class BankBindRunnable implements Runnable {
    final HBCardActivity activity;
    final ReturnBank bank;

    public BankBindRunnable(HBCardActivity hBCardActivity, ReturnBank returnBank) {
        this.activity = hBCardActivity;
        this.bank = returnBank;
    }

    @Override
    public void run() {
        // This is stored even when null, so the activity always holds this reply.
        HBCardActivity.setReturnBank(this.activity, this.bank);
        // With no bank or no bank name, show the arrows and load the bank list. The progress dialog
        // is not dismissed on this path.
        if (this.bank == null || TextUtils.isEmpty(this.bank.getBank_name())) {
            HBCardActivity.callShowArrows(this.activity);
            HBCardActivity.callRequestBankList(this.activity);
            return;
        }
        HBCardActivity.getProgressDialog(this.activity).dismiss();
        HBCardActivity.setLoading(this.activity, false);
        HBCardActivity.callFillBankInfo(this.activity, this.bank);
    }
}
