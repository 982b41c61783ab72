package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;

/**
 * Shows the captcha failure: the image is hidden and the captcha text shown again, the reverse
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
        RegisterActivity.getRefreshIcon(activity).clearAnimation();
        RegisterActivity.getCaptchaImage(activity).setVisibility(View.GONE);
        RegisterActivity.getCaptchaText(activity).setVisibility(View.VISIBLE);
        activity.fail(result.getMsg(activity.mContext));
    }
}
