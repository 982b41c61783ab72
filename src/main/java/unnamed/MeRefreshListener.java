/*
 * Runs a pull-to-refresh of the account screen: pending background tasks are cancelled first, then
 * a logged-out user only has the indicator closed, while a logged-in user gets avatar, account
 * info and validation buttons updated and a new account data request.
 */
package unnamed;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.ui.HBMeFragment;

public class MeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final HBMeFragment fragment;

    public MeRefreshListener(HBMeFragment fragment) {
        this.fragment = fragment;
    }

    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        HBMeFragment.invokeCancelBackgroundTasks(this.fragment);
        if(!HBMeFragment.invokeIsLoggedIn(this.fragment)) {
            // No load runs for a logged-out user, so the indicator is closed here.
            HBMeFragment.getScrollView(this.fragment).onRefreshComplete();
        } else {
            this.fragment.setAvatar();
            HBMeFragment.invokeUpdateAccountInfo(this.fragment);
            HBMeFragment.invokeUpdateValidationButtons(this.fragment);
            HBMeFragment.invokeRequestAccountInfo(this.fragment);
        }
    }
}
