/*
 * Executor task that asks the Wallet instance for the context for a black-box string built from
 * three input strings, and reports the outcome through the supplied callback.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$BlackBoxParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$BlackBoxParam$IBlackBoxCallback;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.Log;

/**
 * 获取黑盒子字符串线程
 * 
 */
public class BlackBoxTask extends Task {
	// activity
	final BaseActivity activity;
	/**
	 * Receives the outcome; BCsuccess and BCfail are called directly from execute, on whichever
	 * thread runs this task.
	 */
	final UserParamSet$BlackBoxParam$IBlackBoxCallback callback;
	final String first, second, third;

	public BlackBoxTask(final BaseActivity activity, String id, int priority, String key,
			final UserParamSet$BlackBoxParam$IBlackBoxCallback callback, String first, String second,
			String third) {
		super(id, priority, key);
		this.activity = activity;
		this.callback = callback;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public void execute() {
		try {
			callback.BCsuccess(Wallet.getInstance(activity.mContext).blackBox(
					new UserParamSet$BlackBoxParam(first, second, third)));
		} catch (WalletException e) {
			// The wallet error is logged with its message resolved against the activity context,
			// then its result object goes to BCfail, and the exception is not rethrown.
			Log.e(BaseActivity.class.getSimpleName(),
					e.getResult().getMsg(activity.mContext), e);
			callback.BCfail(e.getResult());
		}
	}
}
