/*
 * Routes taps on the login screen: back, login, forgotten password and quick register. A login tap
 * closes the keyboard, checks the input, and starts the black-box step with the account and a
 * BlackBoxCallback, whose success path calls LoginActivity.triggerLogin.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.user.UserParamSet$BlackBoxParam$EventType;
import com.valdafen.houbankfinance.ui.account.ForgetPasswordActivity;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;

public class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	public LoginClickListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.live_back_img:
			this.activity.onBackPressed();
			break;
		case R.id.login_btn:
			this.activity.hideSoftInput(v.getWindowToken());
			// When isInputValid is false nothing is sent, though the keyboard has already been
			// hidden. The event type is the login_android enum constant turned into a string.
			if (LoginActivity.isInputValid(this.activity))
				this.activity.sendBlackBox(String.valueOf(UserParamSet$BlackBoxParam$EventType.login_android),LoginActivity.getAccount(this.activity),
						new BlackBoxCallback(this));
			break;
		case R.id.login_forget_password:
			this.activity.startActivity(new Intent(this.activity, ForgetPasswordActivity.class));
			break;
		case R.id.login_register_quick:
			this.activity.startActivity(new Intent(this.activity, RegisterActivity.class));
			break;
		default:
			break;
		}
	}
}
