package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;

public class PrivilegeActionClickListener implements android.view.View.OnClickListener {

    private final HBPrivilegeActivity activity;

    public PrivilegeActionClickListener(HBPrivilegeActivity privilegeActivity) {
        this.activity = privilegeActivity;
    }

    @Override
    public void onClick(View view) {
        // Routes the rules page, the benefits screen, a data reset and purchase. Unknown ids are
        // ignored.
        switch (view.getId()) {
            case 2131296350:
                activity.showWebPage(activity.getString(2131362097), "http://www.finance.example/app/taoquan/rule.html");
                break;
            case 2131296610:
                activity.intent(HBBenefitsActivity.class);
                break;
            case 2131296689:
                activity.resetData();
                break;
            case 2131297145:
                // Purchase is never opened directly; the ID card state is checked first.
                HBPrivilegeActivity.checkIdCardThenPurchase(activity);
                break;
        }

    }
}
