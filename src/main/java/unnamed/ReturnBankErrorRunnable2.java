package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

public class ReturnBankErrorRunnable2
        implements Runnable {
    final HBApplyCashActivity activity;
    final Result result;

    public ReturnBankErrorRunnable2(HBApplyCashActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    /**
     * Besides showing the message, calls fillReturnBank with null, so the bank display is still
     * updated when nothing loaded.
     */
    public void run() {
        HBApplyCashActivity.getLoadingDialog(this.activity).dismiss();
        this.activity.fail(this.result.getMsg(this.activity.mContext));
        HBApplyCashActivity.fillReturnBank(this.activity, (ReturnBank) null);
    }
}
