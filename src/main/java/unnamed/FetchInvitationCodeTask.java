/*
 * Background Task that loads the current user's invitation code for the benefits screen. execute
 * reads the user id from shared preferences, wraps it in a GetMyInvitationCdParam and asks the
 * Wallet singleton for the code. A returned code, which may be null, goes to the static
 * successFetch. A WalletException sends its Result to failFetch instead, and exceptions of any
 * other type leave execute uncaught.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.benefits.BenefitsParamSet$GetMyInvitationCdParam;
import com.valdafen.houbankfinance.entity.InvitationCode;
import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class FetchInvitationCodeTask extends Task {

	public FetchInvitationCodeTask(HBBenefitsActivity activity, String identifier, int priority, String description) {
		super(identifier, priority, description);
		this.activity = activity;
	}

	final HBBenefitsActivity activity;

	@Override
	public void execute() {
		try {
			final InvitationCode invitationCode =
					Wallet.getInstance(activity.mContext).getMyInvitationCd(new BenefitsParamSet$GetMyInvitationCdParam(SharedPreferencesUtil.getUserId(activity.mContext)));
			HBBenefitsActivity.successFetch(activity, invitationCode);
		} catch (WalletException e) {
			HBBenefitsActivity.failFetch(activity, e.getResult());
		}
	}

}
