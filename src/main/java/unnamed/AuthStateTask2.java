/*
 * Background task that asks the wallet for the current user's auth state and passes the reply to
 * AuthActivity.dispatchAuthState, or calls finishAuth when the wallet throws.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.account.AuthActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

class AuthStateTask2 extends Task {
		
		final AuthStateRunnable2 runnable;
		
		AuthStateTask2(AuthStateRunnable2 runnable, String name, int priority,
				String target) {
			super(name, priority, target);
			this.runnable = runnable;
		}

		public void execute() {
			try {
				// The user id is read from shared preferences, and the activity is reached through
				// the runnable that created this task rather than through a field of its own.
				AuthActivity.dispatchAuthState(runnable.activity, Wallet
						.getInstance(runnable.activity.mContext)
						.getAuthState( new UserParamSet$ApplyCashParam(SharedPreferencesUtil
								.getUserId(runnable.activity.mContext))));
			} catch (WalletException e) {
				// On any wallet error the screen goes to finishAuth, and no message is shown
				// here.
				AuthActivity.finishAuth(runnable.activity);
			}
		}
		
	}
