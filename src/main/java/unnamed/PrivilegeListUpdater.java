/*
 * Adds one fetched page to the privilege list and decides whether paging goes on, by comparing the
 * adapter's count with the result's total. A null result shows the clickable footer.
 */
package unnamed;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.Privilege;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

public class PrivilegeListUpdater implements Runnable {

    private final HBPrivilegeActivity activity;
    private final QueryResult result;

    public PrivilegeListUpdater(HBPrivilegeActivity activity, QueryResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.result != null) {
            // An empty page stops paging. If nothing is shown yet, the empty view appears;
            // otherwise the footer is removed. This path leaves the refreshing flag as it was.
            if (this.result.getListSize() <= 0) {
                if (HBPrivilegeActivity.getAdapter(activity).getCount() == 0) {
                    activity.showNullView();
                } else {
                    activity.removeFootView();
                }

                activity.setRefreshable(false);
                return;
            }

            HBPrivilegeActivity.getAdapter(activity).addAll(Privilege.getListByHead("", this.result.getData()));
            // For example, with a total of 25 and 25 items now shown, paging stops. At 20 of 25,
            // the method falls through and clears the refreshing flag for the next load.
            if (HBPrivilegeActivity.getAdapter(activity).getCount() >= this.result.getTotalNum()) {
                activity.removeFootView();
                activity.setRefreshable(false);
                return;
            }
        } else {
            activity.showClickableFootView();
        }
        activity.setIsRefresh(false);
    }
}
