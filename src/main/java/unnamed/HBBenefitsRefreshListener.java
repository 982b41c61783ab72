/*
 * Pull-to-refresh listener for the scroll view of HBBenefitsActivity. Each pull calls
 * BackgroundExecutor.cancelAll with "0" and true before starting a new invite-code load, so the
 * cancel always comes before the reload.
 */
package unnamed;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class HBBenefitsRefreshListener implements OnRefreshListener<ScrollView> {
	final HBBenefitsActivity activity;

	public HBBenefitsRefreshListener(HBBenefitsActivity activity) {
		this.activity = activity;
	}

	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		BackgroundExecutor.cancelAll("0", true);
		HBBenefitsActivity.loadInviteCode(activity);
	}

}
