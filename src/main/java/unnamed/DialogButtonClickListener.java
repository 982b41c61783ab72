package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;

/**
 * The roll-out confirmation's buttons: both close it; the second, "确认转出", goes on to the trade
 * password.
 */
public class DialogButtonClickListener implements View.OnClickListener {

	final HBRollOutActivity activity;

	public DialogButtonClickListener(HBRollOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HBRollOutActivity.getConfirmDialog(this.activity).dismiss();
		switch (v.getId()) {
		case R.id.updatecancel:
			HBRollOutActivity.getPasswordDialog(this.activity).show();
			break;
		default:
			break;
		}
	}
}
