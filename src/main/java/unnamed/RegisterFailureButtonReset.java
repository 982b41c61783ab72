/*
 * Resets the verification-code controls after sending a code fails. The countdown label goes back
 * to the fetch-code text and is shown while the retry button is hidden. Pending ticks are removed,
 * and the send button and phone field are enabled again before the error message appears.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;

public class RegisterFailureButtonReset implements Runnable {
    final RegisterActivity activity;
    final Result result;

    public RegisterFailureButtonReset(RegisterActivity act, Result ret) {
        activity = act;
        result = ret;
    }

    @Override
    public void run() {
        RegisterActivity.getQuery(activity).id(R.id.countdown).text(R.string.task_fetch_code);
        RegisterActivity.getQuery(activity).id(R.id.button_retry).visibility(View.GONE);
        RegisterActivity.getQuery(activity).id(R.id.countdown).visibility(View.VISIBLE);
        // Removes any tick that RegisterButtonReset queued, so no scheduled countdown runs after
        // this reset.
        RegisterActivity.getQuery(activity).id(R.id.countdown).getView().removeCallbacks(RegisterActivity.getCountdownRunnable(activity));
        RegisterActivity.getQuery(activity).id(R.id.sendVerifyCode).enabled(true);
        RegisterActivity.getQuery(activity).id(R.id.phone).enabled(true);
        activity.fail(result.getMsg(activity.mContext));
    }
}
