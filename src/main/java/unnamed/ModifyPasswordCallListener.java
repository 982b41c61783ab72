/*
 * Handles a click in the password screen's call dialog. The dialog is dismissed on every click,
 * and only the updaterightnow button goes on to open the phone dialer with the
 * label_phone_number_of_more number filled in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ModifyPasswordActivity;

public class ModifyPasswordCallListener implements View.OnClickListener {
    final ModifyPasswordActivity activity;

    public ModifyPasswordCallListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widgetView) {
        ModifyPasswordActivity.getCallDialog(this.activity).dismiss();
        switch (widgetView.getId()) {
            case R.id.updaterightnow:
                // Flags the activity as leaving for another app before the dialer is started.
                this.activity.setOutFromApp(true);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // A tel: URI with ACTION_VIEW opens the dialer with the number filled in but does
                // not place the call.
                intent.setData(Uri.parse("tel:" + this.activity.getString(R.string.label_phone_number_of_more)));
                this.activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
