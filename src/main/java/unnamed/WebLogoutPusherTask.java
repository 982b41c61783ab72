/*
 * Executor task that unregisters the given push token through the Wallet instance for a web
 * activity's context. A WalletException is logged under the BaseWebActivity tag, with its message
 * resolved against the context, and is swallowed, so the caller gets no failure signal.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.push.MessageSet.PusherParam;
import com.valdafen.houbankfinance.base.BaseWebActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.Log;

/**
 * 用户退出登录时调用，注销推送者
 */
public class WebLogoutPusherTask extends Task {
	// activity
	final BaseWebActivity activity;
	// 推送标示Token
	final String pushToken;

	public WebLogoutPusherTask(final BaseWebActivity activity, String id,
			int priority, String key, String pushToken) {
		super(id, priority, key);
		this.activity = activity;
		this.pushToken = pushToken;
	}

	@Override
	public void execute() {
		try {
			Wallet.getInstance(activity.mContext).logoutPusher(
					new PusherParam(pushToken));
		} catch (WalletException e) {
			Log.e(BaseWebActivity.class.getSimpleName(),
					e.getMsg(activity.mContext), e);
		}
	}

}
