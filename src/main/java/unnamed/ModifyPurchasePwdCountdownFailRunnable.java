/*
 * Undoes the step-one countdown state after a failed code request. captcha_get shows get_captcha
 * again and is visible, countdown_label is hidden, the pending tick is removed, send_auth_code is
 * re-enabled and the Result's message is shown through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ModifyPurchasePwdStepOne;

import android.view.View;

public class ModifyPurchasePwdCountdownFailRunnable implements Runnable {
    final ModifyPurchasePwdStepOne activity;
    final Result result;

    public ModifyPurchasePwdCountdownFailRunnable(ModifyPurchasePwdStepOne activity, Result manyResult) {
        this.result = manyResult;
        this.activity = activity;

    }

    @Override
    public void run() {

        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).text(R.string.get_captcha);
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.countdown_label).visibility(View.GONE);

        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).visibility(View.VISIBLE);
        // Without this a queued tick would run a second later and replace the restored label with
        // a count.
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.captcha_get).getView().removeCallbacks(ModifyPurchasePwdStepOne.getCountdownRunnable(this.activity));
        ModifyPurchasePwdStepOne.getQuery(this.activity).id(R.id.send_auth_code).enabled(true);
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
