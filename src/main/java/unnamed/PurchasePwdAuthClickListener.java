package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdafen.houbankfinance.ui.account.ActivityModifyPurchasePassword;
import com.valdafen.houbankfinance.ui.account.AuthActivity;

public class PurchasePwdAuthClickListener implements View.OnClickListener {

    final ActivityModifyPurchasePassword activity;

    public PurchasePwdAuthClickListener(ActivityModifyPurchasePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Closes the prompt and opens the auth screen; the page extra holds getAuthTargetPage's
        // value under a key string that must match what AuthActivity reads.
        ActivityModifyPurchasePassword.getAlertDialog(activity).dismiss();
        Intent intent = new Intent(activity, AuthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_TO_PAGE",
                ActivityModifyPurchasePassword.getAuthTargetPage(activity));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
