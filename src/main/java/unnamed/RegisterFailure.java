/*
 * Handles a failed registration. It hides the progress dialog, logs a register_failed event with
 * value 1 and shows the error. It then clears and focuses the verifyIdCodeEt field and requests a
 * fresh captcha.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

public class RegisterFailure implements Runnable {
    final RegisterActivity activity;
    final Result result;

    public RegisterFailure(RegisterActivity act, Result ret) {
        activity = act;
        result = ret;
    }

    @Override
    public void run() {
        RegisterActivity.getProgressDialog(activity).dismiss();
        // 统计失败事件
        StatisticalHelp.onEvent(activity.getApplicationContext(),
                "register_failed",
                "pass", 1);
        activity.fail(result.getMsg(activity.mContext));

        // Passing null empties the field before it takes focus on the next line.
        RegisterActivity.getQuery(activity).id(R.id.verifyIdCodeEt).getEditText().setText(null);
        RegisterActivity.getQuery(activity).id(R.id.verifyIdCodeEt).getEditText().requestFocus();
        // The captcha is refreshed after the field is cleared, so the user types a code for a new
        // image.
        RegisterActivity.triggerRefreshCaptcha(activity);
    }
}
