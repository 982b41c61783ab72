/*
 * Calls ReSendZFTVerify with the id of the order currently stored on the confirm activity and
 * passes the response to invokeOnSendCodeResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.order.OrderSet.ReSendVerifyParam;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateSureJoinActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * Background task resending the code for the order stored by PayCallback.payByPlatform. Failures
 * go to invokeOnSendCodeFailed.
 */
public class ResendVerifyTask extends Task {

	final HBImmediateSureJoinActivity activity;

	public ResendVerifyTask(HBImmediateSureJoinActivity activity, String id,
			int delay, String msg) {
		super(id, delay, msg);
		this.activity = activity;
	}

	public void execute() {
		try {
			HBImmediateSureJoinActivity.invokeOnSendCodeResult(activity, 
					Wallet.getInstance(activity.mContext).ReSendZFTVerify(
							new ReSendVerifyParam(HBImmediateSureJoinActivity.getOrderResult(activity).getOrderId())));
		} catch (WalletException e) {
			HBImmediateSureJoinActivity.invokeOnSendCodeFailed(activity, e.getResult());
		}
	}
}
