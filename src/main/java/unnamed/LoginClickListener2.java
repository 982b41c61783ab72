/*
 * Click handler that asks for ID authentication when the user is logged in and starts login
 * otherwise, so the auth request runs only for a logged-in user.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

public class LoginClickListener2 implements View.OnClickListener {
    final HBFinanceDetailActivity activity;

    public LoginClickListener2(HBFinanceDetailActivity hBFinanceDetailActivity) {
        this.activity = hBFinanceDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isLoggedIn()) {
            HBFinanceDetailActivity.triggerIdAuthRequest(this.activity);
        } else {
            this.activity.login();
        }
    }
}
