/*
 * Click handler whose only action is asking RegisterActivity to refresh the picture captcha. It
 * sends no form data.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.RegisterActivity;

public class SubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    public SubmitClickListener(RegisterActivity act) {
        activity = act;

    }

    @Override
    public void onClick(View v) {
        RegisterActivity.triggerRefreshCaptcha(activity);
    }
}
