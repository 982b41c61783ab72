/*
 * Routes clicks on four views of the privilege screen to HBPrivilegeActivity. They open the rules
 * web page, open the benefits screen, reset the data, or run the ID-card check before a purchase.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

public class PrivilegeActionClickListener implements android.view.View.OnClickListener {

    private final HBPrivilegeActivity activity;

    public PrivilegeActionClickListener(HBPrivilegeActivity privilegeActivity) {
        this.activity = privilegeActivity;
    }

    @Override
    public void onClick(View view) {
        // There is no default case, so clicks on any other view id do nothing.
        switch (view.getId()) {
            case R.id.tv_introduce:
                activity.showWebPage(activity.getString(R.string.label_grid_privilege), "http://www.finance.example/app/taoquan/rule.html");
                break;
            case R.id.tv_join:
                activity.intent(HBBenefitsActivity.class);
                break;
            case R.id.tv_more:
                activity.resetData();
                break;
            case R.id.tv_use:
                HBPrivilegeActivity.checkIdCardThenPurchase(activity);
                break;
        }

    }
}
