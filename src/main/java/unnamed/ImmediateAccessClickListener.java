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
		// Routes taps on the immediate access detail screen. Unknown ids are ignored.
		switch (v.getId()) {
		case R.id.immediate_access_detail_tiptext :
			// The rate tip opens a fixed web page titled with the rate text.
			activity.showWebPage(activity.getString(R.string.zhekou_faxilv), "https://www.finance-app.example/aboutRate.html");
			break;
		case R.id.immediate_access_detail_select_plan:
			HBImmediateAccessActivity.invokeOpenPlanList(activity);
			break;
		case R.id.immediate_access_detail_select_rollout:
			HBImmediateAccessActivity.invokeOpenRollOut(activity);
			break;
		// The select-credit row and the credit option both open the same investment credit screen.
		case R.id.immediate_access_detail_select_credit:
		case R.id.immediate_access_detail_credit_option:
			HBImmediateAccessActivity.invokeOpenInvestmentCredit(activity);
			break;
		case R.id.immediate_access_detail_select_income:
			HBImmediateAccessActivity.invokeOpenIncome(activity);
			break;
		default:
			break;
		}
	}

}
