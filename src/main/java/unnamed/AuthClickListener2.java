/*
 * Click handler for the ID-card dialog of HBFinanceDetailActivity. Every click first dismisses the
 * dialog. Only the updaterightnow button then opens AuthActivity, passing the category id, finance
 * name and locked time read from the activity. The activity waits for AuthActivity's answer under
 * request code 1.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.AuthActivity;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;

public class AuthClickListener2 implements View.OnClickListener {
    final HBFinanceDetailActivity activity;

    public AuthClickListener2(HBFinanceDetailActivity hBFinanceDetailActivity) {
        this.activity = hBFinanceDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // Because the dialog is dismissed before the switch, any other button id just closes the
        // dialog and does nothing more.
        HBFinanceDetailActivity.getIdCardDialog(this.activity).dismiss();
        switch (view.getId()) {
            case R.id.updaterightnow:
                Bundle bundle = new Bundle();
                // The page value 3 goes into a separate Bundle, and putExtras below merges that
                // Bundle into the intent's extras.
                bundle.putInt("com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_TO_PAGE", 3);
                Intent intent = new Intent(this.activity, AuthActivity.class);
                intent.putExtra("INTENT_CATEGORY_ID", HBFinanceDetailActivity.getCategoryId(this.activity));
                intent.putExtra("INTENT_FIANCE_NAME_MAIN", HBFinanceDetailActivity.getFinanceName(this.activity));
                intent.putExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_LOCKED_TIME", HBFinanceDetailActivity.getLockedTime(this.activity));
                intent.putExtras(bundle);
                this.activity.startActivityForResult(intent, 1);
                return;
            default:
                return;
        }
    }
}
