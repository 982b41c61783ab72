/*
 * Serves as the load-more callback of the privilege list. Each call to setOnLoadListener triggers
 * fetchData on the activity.
 */
package unnamed;

import com.valdafen.houbankfinance.hb_interface.IOnLoadListener;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

public class PrivilegeLoadMoreListener implements IOnLoadListener {

    private final HBPrivilegeActivity activity;

    public PrivilegeLoadMoreListener(HBPrivilegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setOnLoadListener() {
        activity.fetchData();
    }
}
