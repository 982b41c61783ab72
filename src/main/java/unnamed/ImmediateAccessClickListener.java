/*
 * Routes taps on the immediate access screen to activity actions by view id. The rate tip opens a
 * web page. The investment, roll-out, account amount, total label and income views each call one
 * static invoke method on the activity. Unmatched ids do nothing.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessActivity;

public class ImmediateAccessClickListener implements View.OnClickListener{
	private final HBImmediateAccessActivity activity;
	
	public ImmediateAccessClickListener(HBImmediateAccessActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_rate_tip:
			// The page title comes from a string resource, while the page address is fixed in
			// code.
			activity.showWebPage(activity.getString(R.string.zhekou_faxilv), "https://www.finance-app.example/aboutRate.html");
			break;
		case R.id.tv_immediate_access_investment:
			HBImmediateAccessActivity.invokeOpenPlanList(activity);
			break;
		case R.id.tv_immediate_access_roll_out:
			HBImmediateAccessActivity.invokeOpenRollOut(activity);
			break;
		// The account amount and its label both open the same investment credit screen.
		case R.id.tv_income_account_amount:
		case R.id.tv_label_total:
			HBImmediateAccessActivity.invokeOpenInvestmentCredit(activity);
			break;
		case R.id.tv_income_amount:
			HBImmediateAccessActivity.invokeOpenIncome(activity);
			break;
		default:
			break;
		}
	}

}
