/*
 * A background task that checks the contract for the creditor shown in CreditorDetailActivity and
 * hands the outcome back to that activity. The stored user id and the creditor's credit id form
 * the request parameter. A ContractResult goes to showContract, and a WalletException's Result
 * goes to showFailure.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.creditor.ICreditorParamSet$CheckContractParam;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class CreditorCheckContractTask extends BackgroundExecutor.Task {
	public CreditorCheckContractTask(CreditorDetailActivity activity, String id,
			int delay, String serial) {
		// The id, delay and serial values are passed unchanged to BackgroundExecutor.Task.
		super(id,delay,serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			String userId = SharedPreferencesUtil.getUserId(this.activity.mContext);
			// Only WalletException is caught below. If getCreditor returns null, the
			// NullPointerException escapes execute and showFailure is not called.
			ICreditorParamSet$CheckContractParam param = new ICreditorParamSet$CheckContractParam(userId, CreditorDetailActivity.getCreditor(this.activity).getCreditId());
			ContractResult contractResult = Wallet.getInstance(this.activity.mContext).CheckContract(param);
			CreditorDetailActivity.showContract(activity, contractResult);
		} catch (WalletException e) {
			CreditorDetailActivity.showFailure(activity, e.getResult());
		}
	}

	final CreditorDetailActivity activity;
}
