/*
 * Restores the captcha controls after a failed captcha request. captcha_get gets its get_captcha
 * label back and is shown, countdown_label is hidden, any pending countdown tick is removed,
 * send_auth_code is enabled again, and the Result's message is shown through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;

import android.view.View;

public class ModifyPhoneCountdownFailRunnable implements Runnable {
    final ModifyPhoneActivity activity;
    final Result result;
    public ModifyPhoneCountdownFailRunnable(ModifyPhoneActivity activity,Result manyResult) {
        this .result=manyResult;
        this.activity = activity;

    }

    @Override
    public void run() {

        ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).text(R.string.get_captcha);
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.countdown_label).visibility(View.GONE);
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).visibility(View.VISIBLE);
        // Removing the posted tick stops a queued countdown run from overwriting the restored
        // label a second later.
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.captcha_get).getView().removeCallbacks(ModifyPhoneActivity.getCountdownRunnable(this.activity));
        ModifyPhoneActivity.getQuery(this.activity).id(R.id.send_auth_code).enabled(true);
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
