/*
 * Click handler for the phone-change screen's call dialog. It dismisses the dialog on every click.
 * Only for updaterightnow does it flag the activity as leaving the app and open the dialer filled
 * with the label_phone_number_of_more number; any other view id falls through the switch with no
 * action.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.ModifyPhoneActivity;

public class ModifyPhoneCallListener implements View.OnClickListener {
    final ModifyPhoneActivity activity;

    public ModifyPhoneCallListener(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widgetView) {
        ModifyPhoneActivity.getCallDialog(this.activity).dismiss();
        switch (widgetView.getId()) {
            case R.id.updaterightnow:
                this.activity.setOutFromApp(true);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // ACTION_VIEW with a tel: URI opens the dialer without placing the call.
                intent.setData(Uri.parse("tel:" + this.activity.getString(R.string.label_phone_number_of_more)));
                this.activity.startActivity(intent);
                break;
        }
    }
}
