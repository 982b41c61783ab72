/*
 * Handles a failed registration. It hides the progress dialog, cancels pending countdown ticks,
 * re-enables the send button and phone field, and restores the fetch-code label. It then logs
 * register_failed and shows the message. Unlike RegisterFailure, it focuses the captcha input
 * rather than clearing verifyIdCodeEt, and then requests a new captcha.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

public class RegisterFailureUi implements Runnable {
    final RegisterActivity activity;
    final Result result;

    public RegisterFailureUi(RegisterActivity act, Result ret) {
        activity = act;
        result = ret;
    }

    @Override
    public void run() {
        RegisterActivity.getProgressDialog(activity).dismiss();
        // The tick is removed before the label text is restored, so a queued countdown cannot run
        // after the reset.
        RegisterActivity.getQuery(activity).id(R.id.countdown).getView().removeCallbacks(RegisterActivity.getCountdownRunnable(activity));
        RegisterActivity.getQuery(activity).id(R.id.sendVerifyCode).enabled(true);
        RegisterActivity.getQuery(activity).id(R.id.phone).enabled(true);
        RegisterActivity.getQuery(activity).id(R.id.countdown).text(R.string.task_fetch_code);
        // 统计失败事件
        StatisticalHelp.onEvent(activity.getApplicationContext(),
                "register_failed",
                "pass", 1);
        activity.fail(result.getMsg(activity.mContext));

        RegisterActivity.getCaptchaInput(activity).requestFocus();
        RegisterActivity.triggerRefreshCaptcha(activity);
    }
}
