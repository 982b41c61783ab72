package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.order.OrderSet.ReSendVerifyParam;
import com.valdafen.houbankfinance.ui.account.HBSureJoinActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

/**
 * Resends the verify code for the current order. It needs the order result that
 * PayCallback3.payByPlatform stored earlier. Only WalletException is caught, and that goes to
 * notifySendCodeError.
 */
public class ResendVerifyTask3 extends BackgroundExecutor.Task {
	final HBSureJoinActivity activity;

	public ResendVerifyTask3(final HBSureJoinActivity activity, String id, int what, String note) {
		super(id, what, note);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			Result result = Wallet.getInstance(activity.mContext).ReSendZFTVerify(
					new ReSendVerifyParam(HBSureJoinActivity.getOrderResult(this.activity).getOrderId()));
			HBSureJoinActivity.notifySendCodeResult(this.activity, result);
		} catch (WalletException e) {
			HBSureJoinActivity.notifySendCodeError(this.activity, e.getResult());
		}
	}
}
