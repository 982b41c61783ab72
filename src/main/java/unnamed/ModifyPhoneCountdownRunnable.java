package unnamed;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;
import com.valdafen.houbankfinance.utils.Log;

public class ModifyPhoneCountdownRunnable implements Runnable {
    final ModifyPhoneActivity activity;

    public ModifyPhoneCountdownRunnable(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each tick shows the count before it is decremented: from 60 the label reads 60s, 59s,
        // ... 1s, then 0s.
        Log.d("ModifyPhoneActivity", "mRefreshRunnable run : ");
        ((AQuery) ModifyPhoneActivity.d(this.activity).id(R.id.captcha_get)).text(ModifyPhoneActivity.c(this.activity) + "s");
        ((AQuery) ModifyPhoneActivity.d(this.activity).id(R.id.countdown_label)).visibility(8);
        // At 0 nothing is rescheduled: pending e posts are removed, the button re-enabled, and the
        // 0s label replaced by get_captcha.
        if (ModifyPhoneActivity.c(this.activity) == 0) {
            ModifyPhoneActivity.d(this.activity).id(R.id.captcha_get).getView().removeCallbacks(ModifyPhoneActivity.e(this.activity));
            ((AQuery) ModifyPhoneActivity.d(this.activity).id(R.id.send_auth_code)).enabled(true);
            ((AQuery) ModifyPhoneActivity.d(this.activity).id(R.id.captcha_get)).text(R.string.get_captcha);
        } else {
            // Otherwise decrement by one and post e again after 1000 ms.
            ModifyPhoneActivity.a(this.activity, ModifyPhoneActivity.c(this.activity) - 1);
            ModifyPhoneActivity.d(this.activity).id(R.id.captcha_get).getView().postDelayed(ModifyPhoneActivity.e(this.activity), 1000);
        }
        ((AQuery) ModifyPhoneActivity.d(this.activity).id(R.id.captcha_get)).visibility(0);
    }
}
