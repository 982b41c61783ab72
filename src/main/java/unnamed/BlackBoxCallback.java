/*
 * Receives the outcome of the black-box step of login and hands it back to LoginActivity. prepare
 * shows the login progress dialog, while BCsuccess and BCfail wrap their result in a runnable
 * passed to the activity's ui method. Those runnables reach the activity through clickListener.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.user.BlackBoxResult;
import com.valdafen.houbankfinance.api.user.UserParamSet$BlackBoxParam$IBlackBoxCallback;
import com.valdafen.houbankfinance.ui.account.LoginActivity;

class BlackBoxCallback implements UserParamSet$BlackBoxParam$IBlackBoxCallback {
	final LoginClickListener clickListener;

	BlackBoxCallback(LoginClickListener l) {
		clickListener = l;
	}

	@Override
	public void prepare() {
		LoginActivity.getProgressDialog(clickListener.activity).show();
	}

	@Override
	public void BCsuccess(BlackBoxResult result) {
		this.clickListener.activity.ui(new BlackBoxSuccessRunnable(this, result));
	}

	@Override
	public void BCfail(Result result) {
		this.clickListener.activity.ui(new BlackBoxFailRunnable(this, result));
	}
}
