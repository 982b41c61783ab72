/*
 * Runnable that shows a fetched invitation code on the benefits screen, always ending the
 * pull-to-refresh first.
 */
package unnamed;

import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.InvitationCode;
import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;

public class InvitationCodeUpdater implements Runnable {

	final HBBenefitsActivity activity;
	
	final InvitationCode invitationCode;

	public InvitationCodeUpdater(HBBenefitsActivity activity, InvitationCode invitationCode) {
		this.activity = activity;
		this.invitationCode = invitationCode;
	}

	@Override
	public void run() {
		HBBenefitsActivity.getPullRefreshScrollView(activity).onRefreshComplete();

		// With a null code the refresh still ends, but the copy button, the stored code and the
		// code text view are all left as they were.
		if (invitationCode != null) {
			activity.getView(R.id.benefits_copy_btn).setEnabled(true);
			HBBenefitsActivity.setInvitationCode(activity, invitationCode.getInvitationCd());
			((TextView) activity.getView(R.id.incode_tv)).setText(invitationCode.getInvitationCd());
		}
	}

}
