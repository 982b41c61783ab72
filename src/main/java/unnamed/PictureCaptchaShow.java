/*
 * The refresh icon's animation is always stopped first, whatever data arrived, so the spinner ends
 * even when no image is shown.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.entity.PictureValidate;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;

/**
 * Shows a fetched captcha image and hides the captcha text in its place.
 */
public class PictureCaptchaShow implements Runnable {
    final RegisterActivity activity;
    final PictureValidate pictureValidate;

    public PictureCaptchaShow(RegisterActivity act, PictureValidate pv) {
        activity = act;
        pictureValidate = pv;
    }

    @Override
    public void run() {
        RegisterActivity.getRefreshIcon(activity).clearAnimation();
        // With an empty byte array, both views keep their current visibility and only the
        // animation stops.
        if (pictureValidate.getPictureValidate().length > 0) {
            // decodeCaptcha turns the returned bytes into the bitmap shown here.
            RegisterActivity.getCaptchaImage(activity).setImageBitmap(RegisterActivity.decodeCaptcha(activity,pictureValidate
                                .getPictureValidate()));
            RegisterActivity.getCaptchaImage(activity).setVisibility(View.VISIBLE);
            RegisterActivity.getCaptchaText(activity).setVisibility(View.GONE);
        }
    }
}
