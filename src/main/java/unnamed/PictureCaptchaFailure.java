package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;

/**
 * Shows the captcha failure: the image is hidden and the countdown text shown again, the reverse
 * of PictureCaptchaShow.
 */
public class PictureCaptchaFailure implements Runnable {
    final RegisterActivity activity;
    final Result result;

    public PictureCaptchaFailure(RegisterActivity act, Result r) {
        activity = act;
        result = r;
    }

    @Override
    public void run() {
        RegisterActivity.getCaptchaImage(activity).clearAnimation();
        RegisterActivity.getClearIcon(activity).setVisibility(View.GONE);
        RegisterActivity.getCountdownText(activity).setVisibility(View.VISIBLE);
        activity.fail(result.getMsg(activity.mContext));
    }
}
