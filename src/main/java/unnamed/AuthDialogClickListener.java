/*
 * Handles clicks inside the activity's no-ID-card dialog. The dialog is always dismissed first.
 * Only the updaterightnow button then opens AuthActivity, passing the category id, the immediate
 * access entity and the target step in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.AuthActivity;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessActivity;

public class AuthDialogClickListener implements View.OnClickListener{
	private final HBImmediateAccessActivity activity;
	
	public AuthDialogClickListener(HBImmediateAccessActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		// Because the dismiss comes before the switch, any other view id just closes the dialog.
		HBImmediateAccessActivity.getNoIdCardDialog(activity).dismiss();
		switch (v.getId()) {
		case R.id.updaterightnow:
			Bundle bundle = new Bundle();
			// The extra keys are literal strings, so whatever reads this Bundle has to use exactly
			// the same keys.
			bundle.putString("com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity.EXTRA_DATA_ID", HBImmediateAccessActivity.getCategoryId(activity));
			bundle.putSerializable("com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity.EXTRA_DATA", HBImmediateAccessActivity.getImmediateAccess(activity));
			bundle.putInt("com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_TO_PAGE", HBImmediateAccessActivity.getTargetStep(activity));
			activity.intent(AuthActivity.class, bundle);
			break;
		default:
			break;
		}
	}

}
